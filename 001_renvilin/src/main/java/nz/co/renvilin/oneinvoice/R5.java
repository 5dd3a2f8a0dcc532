/*
 * Rule bound to BusinessCustomer that assigns IndustryType.FISH to the businessx field with no
 * condition. getClassName and getScope both name BusinessCustomer rather than Customer, while
 * outputs() still lists Customer as the first part of the field reference.
 */
package nz.co.renvilin.oneinvoice;

import java.io.Serializable;

import nz.co.renvilin.base.BusinessCustomer;
import nz.co.renvilin.base.IndustryType;
import nz.co.renvilin.rules.FieldReference;
import nz.co.renvilin.rules.Rule;
import nz.co.renvilin.rules.RuleContext;
import nz.co.renvilin.rules.RuleProxyField;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.UnKnownFieldValueException;
import nz.co.renvilin.validationengine.ValidationObject;

import org.springframework.stereotype.Component;

@Component
("nz.co.renvilin.oneinvoice.R5")
public class R5 implements Serializable, Rule
{
    private static final long serialVersionUID = 1L;

	public R5() {}


	public void evaluate(RuleSession ruleSession, ValidationObject object, RuleContext ruleContext)
	{ 
		ruleSession.getOperations();
		RuleProxyField businessxField = ruleSession.getRuleProxyField(ruleSession.getMetadata(object).getProxyField("businessx"));
		 try{
			 // The value is a constant, so the only way this step stops early is through
			 // UnKnownFieldValueException, which makes the rule return.
			 ruleSession.assign(ruleContext, IndustryType.FISH, businessxField);
		 }
		 catch(UnKnownFieldValueException e){return;}
	
	}
	
	public String getRuleName()
	{
		return "nz.co.renvilin.oneinvoice.R5:no antecedents";
	}
	public String getMessage(RuleSession ruleSession, ValidationObject object)
	{
		return ruleSession.getMessage("nz.co.renvilin.oneinvoice.R5", new Object[0]);
	}
	public String toString()
	{
		return "nz.co.renvilin.oneinvoice.R5:no antecedents";
	}
	 public String getClassName()
	{
		return "BusinessCustomer";
	}
	 public java.lang.Class<BusinessCustomer> getScope()
	{
		return BusinessCustomer.class;
	}
	public FieldReference[] listeners()
	{
	
	// This rule reads no field, so it returns null instead of an array of field references.
	return null;
	}
	 public FieldReference[] outputs()
	{
	
	return new FieldReference[] { new FieldReference("Customer","BusinessCustomer","businessx") };
	}

}
