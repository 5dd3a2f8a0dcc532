/*
 * Rule on an Invoice that sets its days field to the number of days since its date, as computed by
 * operations.daysSince. evaluate resolves both proxy fields from the session metadata and then
 * makes one assign call. listeners and outputs name date and days, which are the only fields it
 * reads and writes.
 */
package nz.co.renvilin.functions;

import java.io.Serializable;
import java.util.Date;

import nz.co.renvilin.base.Invoice;
import nz.co.renvilin.rules.FieldReference;
import nz.co.renvilin.rules.Operations;
import nz.co.renvilin.rules.Rule;
import nz.co.renvilin.rules.RuleContext;
import nz.co.renvilin.rules.RuleProxyField;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.UnKnownFieldValueException;
import nz.co.renvilin.validationengine.ValidationObject;

import org.springframework.stereotype.Component;

/**
                 *
                 * Number of days since the invoice date
                 *
              **/
@Component("nz.co.renvilin.functions.R2")
public class R2 implements Serializable, Rule {

	private static final long serialVersionUID = 1L;
	
	public R2() {
	}

    @Override
    public void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext) {
        Operations operations = ruleSession.getOperations();
        RuleProxyField date = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("date"));
        RuleProxyField days = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("days"));
        try {
            // The date value is cast to java.util.Date. When UnKnownFieldValueException arises,
            // the empty catch ends the rule without assigning, so days is not written on that run.
            ruleSession.assign(ruleContext, operations.daysSince((Date)date.getValue()), days);
        }
        catch (UnKnownFieldValueException e) {
        }
    }

    @Override
    public String getRuleName() {
        // The rule name joins the class name and a short label with a colon, and toString returns
        // it unchanged.
        return "nz.co.renvilin.functions.R2:invoice days";
    }

    @Override
    public String getMessage(RuleSession ruleSession, ValidationObject target) {
        Object[] objs = new Object[0];
            // The message is looked up under the qualified class name, and the empty array passes
            // no arguments.
            return ruleSession.getMessage("nz.co.renvilin.functions.R2", objs);
    }

    @Override
    public String toString() {
    	return getRuleName();
    }

    /**
                 * Class name included so that the Rule can be uniquely linked to a field
                 */
	@Override
	public String getClassName() {
		return "Invoice";
	}

	/**
     * Scope for the rule
     */
	@Override
	public Class<Invoice> getScope() {
		return Invoice.class;
	}

	@Override
	public FieldReference[] listeners() {
		return new FieldReference[] {
				new FieldReference ( "Invoice", "Invoice", "date" ),
		};
	}

	@Override
	public FieldReference[] outputs() {
		return new FieldReference[] {
				new FieldReference ( "Invoice", "Invoice", "days" ),
		};
	}
}
