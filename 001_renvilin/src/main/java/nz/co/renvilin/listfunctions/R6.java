/*
 * Constraint rule on a Customer that compares invoiceCount with minInvoiceCount and throws
 * ConstraintViolationException when the check fails. It writes no field: evaluate only reads the
 * two values, and getMessage supplies minInvoiceCount as the message argument. invoiceCount is the
 * field that R5 in this package fills.
 */
package nz.co.renvilin.listfunctions;

import java.io.Serializable;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.rules.ConstraintViolationException;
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

/**
                 * Check invoiceCount against minInvoiceCount
                 *
              **/
@Component("nz.co.renvilin.listfunctions.R6")
public class R6 implements Serializable, Rule {

	private static final long serialVersionUID = 1L;
	
	public R6() {
	}

    @Override
    public void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext) {
        Operations operations = ruleSession.getOperations();
        RuleProxyField minInvoiceCount = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("minInvoiceCount"));
        RuleProxyField invoiceCount = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("invoiceCount"));
        // If either value is unknown, UnKnownFieldValueException lands in the outer empty catch
        // and no violation is raised.
        try {
            try {
                // Passes when invoiceCount is greater than or equal to minInvoiceCount, and both
                // values must be Long.
                operations.checkTrue(operations.ge((java.lang.Long)invoiceCount.getValue(), (java.lang.Long)minInvoiceCount.getValue()));
            }
            catch (NotTrueException e) {
                // A failed check becomes a ConstraintViolationException whose text comes from
                // getMessage. For example, with minInvoiceCount 3 the message is built with 3 as
                // its first argument.
                throw new ConstraintViolationException(getMessage(ruleSession,target));
            }
        }
        catch (UnKnownFieldValueException e) {
        }
    }

    @Override
    public String getRuleName() {
        // The name contains {0}, and getMessage builds a one-element argument array holding
        // minInvoiceCount.
        return "nz.co.renvilin.listfunctions.R6:invoice count must be greater than {0}";
    }

    @Override
    public String getMessage(RuleSession ruleSession, ValidationObject target) {
        Object[] objs = new Object[1];
        // Reads minInvoiceCount straight from the metadata proxy field rather than through a
        // RuleProxyField, and casts it to Long.
        objs[0] = (java.lang.Long)ruleSession.getMetadata(target).getProxyField("minInvoiceCount").getValue();
            return ruleSession.getMessage("nz.co.renvilin.listfunctions.R6", objs);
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
		return "Customer";
	}

	/**
     * Scope for the rule
     */
	@Override
	public Class<Customer> getScope() {
		return Customer.class;
	}

	@Override
	public FieldReference[] listeners() {
		return new FieldReference[] {
				new FieldReference ( "Customer", "Customer", "invoiceCount" ),
				new FieldReference ( "Customer", "Customer", "minInvoiceCount" ),
		};
	}

	@Override
	public FieldReference[] outputs() {
		// This rule assigns nothing, and outputs returns null rather than an empty array, so code
		// that reads outputs has to allow for null.
		return null;
	}
}
