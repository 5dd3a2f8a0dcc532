/*
 * Rule on an Invoice that writes revisedDate as its date moved forward by 100 days through
 * operations.addDays. evaluate resolves revisedDate and date from the session metadata and makes
 * one assign call. listeners names date and outputs names revisedDate, matching what evaluate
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
                 * Revised date is 100 days after the invoice date
                 *
              **/
@Component("nz.co.renvilin.functions.R3")
public class R3 implements Serializable, Rule {

	private static final long serialVersionUID = 1L;
	
	public R3() {
	}

    @Override
    public void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext) {
        Operations operations = ruleSession.getOperations();
        RuleProxyField revisedDate = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("revisedDate"));
        RuleProxyField date = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("date"));
        try {
            // The offset is passed as a Long, so a date d gives d plus 100 days. If
            // UnKnownFieldValueException arises, the empty catch skips the assign and revisedDate
            // is not written on that run.
            ruleSession.assign(ruleContext, operations.addDays((Date)date.getValue(), Long.valueOf(100L)), revisedDate);
        }
        catch (UnKnownFieldValueException e) {
        }
    }

    @Override
    public String getRuleName() {
        return "nz.co.renvilin.functions.R3:revise date";
    }

    @Override
    public String getMessage(RuleSession ruleSession, ValidationObject target) {
        Object[] objs = new Object[0];
            // An empty argument array is passed, so the message for this key receives no
            // parameters.
            return ruleSession.getMessage("nz.co.renvilin.functions.R3", objs);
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
		// Returns Invoice, the same type that getScope gives as a class, so the two have to change
		// together.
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
				new FieldReference ( "Invoice", "Invoice", "revisedDate" ),
		};
	}
}
