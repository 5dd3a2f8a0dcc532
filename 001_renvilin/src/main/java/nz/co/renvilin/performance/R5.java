/*
 * Rule bound to Customer that sets customerType to "B" when the name equals "aaaaab". performance
 * R4 listens to customerType and turns "B" into IndustryType.FISH for business. performance R2
 * writes customerType as well, but only for the name "aaaab", so for a given name at most one of
 * these two rules assigns.
 */
package nz.co.renvilin.performance;

import java.io.Serializable;

import nz.co.renvilin.base.Customer;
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
("nz.co.renvilin.performance.R5")
public class R5 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R5() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		Operations operations = ruleSession.getOperations();
		RuleProxyField nameField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("name"));
		RuleProxyField customerTypeField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("customerType"));
		 try{
			try
			{
				// The name must hold a String for this cast. For any other name, checkTrue throws
				// NotTrueException and the rule returns with customerType unchanged.
				operations.checkTrue(operations.eq("aaaaab", (String)nameField.getValue()));
			} catch (NotTrueException e) {

			return;
			}
			 // Assigned only when the name matched. An UnKnownFieldValueException from reading the
			 // name or assigning is swallowed by the outer catch.
			 ruleSession.assign(ruleContext, "B", customerTypeField);
		 }
	     catch(UnKnownFieldValueException e){}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.performance.R5:Determine customerType B from name";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.performance.R5", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.performance.R5:Determine customerType B from name";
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
	
	// Only name triggers this rule, since it is the single input read in evaluate.
	return new FieldReference[] { new FieldReference("Customer","Customer","name") };
	}
	 public FieldReference[] outputs()
	{
	
	// customerType is the sole declared output, shared with performance R2.
	return new FieldReference[] { new FieldReference("Customer","Customer","customerType") };
	}

}
