/*
 * Rule bound to Customer that, with no condition, assigns the amount fields found along the
 * oneInvoice path to the customer's amountOne field. listeners() re-runs it when an Invoice amount
 * or the Customer oneInvoice reference changes, and outputs() declares amountOne as its only
 * written field. These amount fields are the same ones oneInvoice R1 fills in.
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
("nz.co.renvilin.oneinvoice.R2")
public class R2 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R2() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		ruleSession.getOperations();
		// The whole list goes to assign, so how several oneInvoice amounts become the single
		// amountOne value is left to the session.
		List<ProxyField> oneInvoice_amount = ruleSession.getMetadata(object).getProxyFields("oneInvoice","amount");
		RuleProxyField amountOneField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("amountOne"));
		 try{
			 // If a value is not yet known, assign throws UnKnownFieldValueException and the rule
			 // returns with no further step.
			 ruleSession.assign(ruleContext, oneInvoice_amount, amountOneField);
		 }
		 catch(UnKnownFieldValueException e){return;}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.oneinvoice.R2:whatever1";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.oneinvoice.R2", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.oneinvoice.R2:whatever1";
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
	
	// Listening to the oneInvoice reference as well as the invoice amount means that replacing the
	// invoice also re-runs the rule, not just editing its amount.
	return new FieldReference[] { new FieldReference("Invoice","Customer","amount")
	,
	new FieldReference("Customer","Customer","oneInvoice") };
	}
	 public FieldReference[] outputs()
	{
	
	return new FieldReference[] { new FieldReference("Customer","Customer","amountOne") };
	}

}
