/*
 * Rule bound to Customer that sets business to IndustryType.FISH when customerType equals "B".
 * That value is written by performance R5 when the name is "aaaaab", so such a name leads to "B"
 * and then to FISH. performance R3 writes business for "A". The two conditions are exclusive, so
 * for any value of customerType at most one of the two rules assigns.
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
("nz.co.renvilin.performance.R4")
public class R4 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R4() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		Operations operations = ruleSession.getOperations();
		// business is looked up before customerType here, but only customerType is read in the
		// check; business is only a target.
		RuleProxyField businessField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("business"));
		RuleProxyField customerTypeField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("customerType"));
		 try{
			try
			{
				// The cast requires customerType to hold a String. When it is not "B",
				// NotTrueException makes the rule return without assigning.
				operations.checkTrue(operations.eq("B", (String)customerTypeField.getValue()));
			} catch (NotTrueException e) {

			return;
			}
			 // Reached only when the type is "B". An unknown value is caught by the outer handler
			 // and ends the rule.
			 ruleSession.assign(ruleContext, IndustryType.FISH, businessField);
		 }
	     catch(UnKnownFieldValueException e){}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.performance.R4:Determine business from customerType B";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.performance.R4", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.performance.R4:Determine business from customerType B";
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
	
	// Listening to customerType alone ties this rule to the output of performance R2 and R5.
	return new FieldReference[] { new FieldReference("Customer","Customer","customerType") };
	}
	 public FieldReference[] outputs()
	{
	
	return new FieldReference[] { new FieldReference("Customer","Customer","business") };
	}

}
