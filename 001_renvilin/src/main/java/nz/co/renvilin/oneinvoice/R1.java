/*
 * Rule bound to Customer that, when operations.gt(27., amount) holds for the customer's own
 * amount, copies that amount into every amount field along the oneInvoice path. It also sets every
 * date field on that path to the date parsed from "2000-01-15". listeners() makes a change to the
 * Customer amount re-run evaluate, and outputs() names the date and amount fields it writes.
 */
package nz.co.renvilin.oneinvoice;

import java.io.Serializable;
import java.util.List;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.rules.FieldReference;
import nz.co.renvilin.rules.NotTrueException;
import nz.co.renvilin.rules.Operations;
import nz.co.renvilin.rules.Rule;
import nz.co.renvilin.rules.RuleContext;
import nz.co.renvilin.rules.RuleProxyField;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.UnKnownFieldValueException;
import nz.co.renvilin.validationengine.ProxyField;
import nz.co.renvilin.validationengine.ValidationObject;

import org.springframework.stereotype.Component;

@Component
("nz.co.renvilin.oneinvoice.R1")
public class R1 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R1() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		Operations operations = ruleSession.getOperations();
		// The amount is read from the customer itself, while both lists gather proxy fields
		// reached through oneInvoice, so one assign writes to all of them.
		RuleProxyField amountField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("amount"));
		List<ProxyField> date = ruleSession.getMetadata(object).getProxyFields("oneInvoice","date");
		List<ProxyField> amount = ruleSession.getMetadata(object).getProxyFields("oneInvoice","amount");
		 try{
			try
			{
				// The amount must hold a Double for this cast. When the comparison is false,
				// checkTrue throws NotTrueException and the rule returns with nothing assigned.
				operations.checkTrue(operations.gt(27., (Double)amountField.getValue()));
			} catch (NotTrueException e) {

			return;
			}
			 // Amount is written before date. An UnKnownFieldValueException from either step ends
			 // evaluation there through the outer catch.
			 ruleSession.assign(ruleContext, (Double)amountField.getValue(), amount);
			 ruleSession.assign(ruleContext, operations.toDate("2000-01-15"), date);
		 }
	     catch(UnKnownFieldValueException e){}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.oneinvoice.R1:Determine customerType from name";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.oneinvoice.R1", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.oneinvoice.R1:Determine customerType from name";
	}
	 public String getClassName()
	{
		return "Customer";
	}
	 public java.lang.Class<Customer> getScope()
	{
		return Customer.class;
	}
	public FieldReference[] listeners()
	{
	
	return new FieldReference[] { new FieldReference("Customer","Customer","amount") };
	}
	 public FieldReference[] outputs()
	{
	
	return new FieldReference[] { new FieldReference("Invoice","Customer","date")
	,
	new FieldReference("Invoice","Customer","amount") };
	}

}
