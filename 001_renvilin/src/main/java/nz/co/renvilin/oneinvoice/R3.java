/*
 * Rule bound to Customer that, with no condition, assigns the amount fields of the customer's
 * invoices to amountTwo. It passes the field list to assign as it is, where oneInvoice R4 sums the
 * same list before writing. listeners() re-runs it when an Invoice amount or the Customer invoices
 * field changes, and outputs() declares amountTwo alone.
 */
package nz.co.renvilin.oneinvoice;

import java.io.Serializable;
import java.util.List;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.rules.FieldReference;
import nz.co.renvilin.rules.Rule;
import nz.co.renvilin.rules.RuleContext;
import nz.co.renvilin.rules.RuleProxyField;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.UnKnownFieldValueException;
import nz.co.renvilin.validationengine.ProxyField;
import nz.co.renvilin.validationengine.ValidationObject;

import org.springframework.stereotype.Component;

@Component
("nz.co.renvilin.oneinvoice.R3")
public class R3 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R3() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		ruleSession.getOperations();
		RuleProxyField amountTwoField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("amountTwo"));
		// This list gathers the amount proxy field of each invoice on the invoices path, so it
		// grows and shrinks with that collection.
		List<ProxyField> invoices_amount = ruleSession.getMetadata(object).getProxyFields("invoices","amount");
		 try{
			 // If a value is unknown, UnKnownFieldValueException ends the rule here.
			 ruleSession.assign(ruleContext, invoices_amount, amountTwoField);
		 }
		 catch(UnKnownFieldValueException e){return;}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.oneinvoice.R3:whatever2";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.oneinvoice.R3", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.oneinvoice.R3:whatever2";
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
	
	// Listening to invoices as well as amounts re-runs the rule when invoices are added or
	// removed, not only when an amount changes.
	return new FieldReference[] { new FieldReference("Invoice","Customer","amount")
	,
	new FieldReference("Customer","Customer","invoices") };
	}
	 public FieldReference[] outputs()
	{
	
	return new FieldReference[] { new FieldReference("Customer","Customer","amountTwo") };
	}

}
