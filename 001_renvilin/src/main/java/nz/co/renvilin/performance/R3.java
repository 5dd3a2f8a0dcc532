/*
 * Rule bound to Customer that sets business to IndustryType.AG when customerType equals "A".
 * customerType is written by performance R2, so setting the name to "aaaab" leads first to "A" and
 * then to AG. performance R4 writes the same business field for "B". A customerType holds one
 * value at a time, so for any value at most one of the two rules assigns.
 */
package nz.co.renvilin.performance;

import java.io.Serializable;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.base.IndustryType;
import nz.co.renvilin.rules.FieldReference;
import nz.co.renvilin.rules.NotTrueException;
import nz.co.renvilin.rules.Operations;
import nz.co.renvilin.rules.Rule;
import nz.co.renvilin.rules.RuleContext;
import nz.co.renvilin.rules.RuleProxyField;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.UnKnownFieldValueException;
import nz.co.renvilin.validationengine.ValidationObject;

import org.springframework.stereotype.Component;

@Component
("nz.co.renvilin.performance.R3")
public class R3 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R3() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		Operations operations = ruleSession.getOperations();
		RuleProxyField customerTypeField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("customerType"));
		RuleProxyField businessField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("business"));
		 try{
			try
			{
				// customerType is cast to String. When it is not "A", checkTrue throws
				// NotTrueException and the rule returns, leaving business unchanged.
				operations.checkTrue(operations.eq("A", (String)customerTypeField.getValue()));
			} catch (NotTrueException e) {

			return;
			}
			 // This step is reached only when the type is "A". An UnKnownFieldValueException from
			 // reading or assigning is caught outside and ends evaluation.
			 ruleSession.assign(ruleContext, IndustryType.AG, businessField);
		 }
	     catch(UnKnownFieldValueException e){}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.performance.R3:Determine business from customerType";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.performance.R3", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.performance.R3:Determine business from customerType";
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
	
	// The rule is triggered by customerType alone, the field performance R2 and R5 write.
	return new FieldReference[] { new FieldReference("Customer","Customer","customerType") };
	}
	 public FieldReference[] outputs()
	{
	
	// business is the same output that performance R4 declares.
	return new FieldReference[] { new FieldReference("Customer","Customer","business") };
	}

}
