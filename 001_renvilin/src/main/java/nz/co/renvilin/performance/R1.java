/*
 * Rule bound to Customer that counts the entries in the customer's invoices list and writes that
 * count into invoiceCount, with no condition. listeners() re-runs it whenever the invoices field
 * changes, and outputs() declares invoiceCount as the only field it writes.
 */
package nz.co.renvilin.performance;

import java.io.Serializable;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.rules.FieldReference;
import nz.co.renvilin.rules.Operations;
import nz.co.renvilin.rules.Rule;
import nz.co.renvilin.rules.RuleContext;
import nz.co.renvilin.rules.RuleProxyField;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.UnKnownFieldValueException;
import nz.co.renvilin.validationengine.ListeningArray;
import nz.co.renvilin.validationengine.ValidationObject;

import org.springframework.stereotype.Component;

@Component
("nz.co.renvilin.performance.R1")
public class R1 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R1() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		Operations operations = ruleSession.getOperations();
		// Both proxy fields are looked up on the same object's metadata by field name, so the
		// names must match the Customer fields.
		RuleProxyField invoicesField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("invoices"));
		RuleProxyField invoiceCountField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("invoiceCount"));
		 try{
			 // The invoices value must be a ListeningArray, or the cast throws ClassCastException.
			 // If the value is unknown, UnKnownFieldValueException makes the rule return without
			 // assigning.
			 ruleSession.assign(ruleContext, operations.count((ListeningArray)invoicesField.getValue()), invoiceCountField);
		 }
		 catch(UnKnownFieldValueException e){return;}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.performance.R1:Count Items in list";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.performance.R1", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.performance.R1:Count Items in list";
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
	
	// Only the invoices field is listened to, so the count follows additions and removals in that
	// list.
	return new FieldReference[] { new FieldReference("Customer","Customer","invoices") };
	}
	 public FieldReference[] outputs()
	{
	
	return new FieldReference[] { new FieldReference("Customer","Customer","invoiceCount") };
	}

}
