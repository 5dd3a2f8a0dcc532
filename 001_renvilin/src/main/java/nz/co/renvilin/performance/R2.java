/*
 * Rule bound to Customer that sets customerType to "A" when operations.eq finds the name equal to
 * "aaaab". It feeds performance R3, which listens to customerType. performance R5 also writes
 * customerType, but it checks for a different name, so for any one name at most one of the two
 * rules assigns.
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
("nz.co.renvilin.performance.R2")
public class R2 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R2() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		Operations operations = ruleSession.getOperations();
		RuleProxyField nameField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("name"));
		RuleProxyField customerTypeField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("customerType"));
		 try{
			try
			{
				// The name is cast to String. When eq is false, checkTrue throws NotTrueException
				// and the rule returns, leaving customerType alone.
				operations.checkTrue(operations.eq("aaaab", (String)nameField.getValue()));
			} catch (NotTrueException e) {

			return;
			}
			 // This step is reached only after the check passes. An unknown value makes the outer
			 // catch end evaluation silently.
			 ruleSession.assign(ruleContext, "A", customerTypeField);
		 }
	     catch(UnKnownFieldValueException e){}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.performance.R2:Determine customerType from name";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.performance.R2", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.performance.R2:Determine customerType from name";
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
	
	// Only a change to name triggers this rule, since name is the only field it reads.
	return new FieldReference[] { new FieldReference("Customer","Customer","name") };
	}
	 public FieldReference[] outputs()
	{
	
	// customerType is declared here as written, which is how performance R3 and R4 come to run
	// after this rule.
	return new FieldReference[] { new FieldReference("Customer","Customer","customerType") };
	}

}
