/*
 * Rule bound to Customer that writes operations.sum over the amount fields of the customer's
 * invoices into amountThree, with no condition. It reads the same list as oneInvoice R3, but
 * passes a single computed value to assign instead of the list itself. listeners() re-runs it when
 * any Invoice amount or the invoices field changes, and outputs() declares amountThree alone.
 */
package nz.co.renvilin.oneinvoice;

import java.io.Serializable;
import java.util.List;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.rules.FieldReference;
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
("nz.co.renvilin.oneinvoice.R4")
public class R4 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R4() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		Operations operations = ruleSession.getOperations();
		// The list holds the amount proxy field of each invoice reached through invoices, one
		// entry per invoice.
		List<ProxyField> invoices_amount = ruleSession.getMetadata(object).getProxyFields("invoices","amount");
		RuleProxyField amountThreeField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("amountThree"));
		 try{
			 // The sum is computed before assign is called, so an UnKnownFieldValueException
			 // raised while reading any amount stops the rule before amountThree is touched.
			 ruleSession.assign(ruleContext, operations.sum(invoices_amount), amountThreeField);
		 }
		 catch(UnKnownFieldValueException e){return;}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.oneinvoice.R4:whatever3";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.oneinvoice.R4", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.oneinvoice.R4:whatever3";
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
	
	// Both entries are needed for the total to follow the invoices: the amount entry covers edits
	// to an invoice, and the invoices entry covers invoices being added or removed.
	return new FieldReference[] { new FieldReference("Invoice","Customer","amount")
	,
	new FieldReference("Customer","Customer","invoices") };
	}
	 public FieldReference[] outputs()
	{
	
	return new FieldReference[] { new FieldReference("Customer","Customer","amountThree") };
	}

}
