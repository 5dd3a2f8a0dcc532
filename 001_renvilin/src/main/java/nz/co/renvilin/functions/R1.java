/*
 * Rule on a Customer that copies its amount into the invoice reached through oneInvoice, along
 * with a fixed date and a formatted description. evaluate first resolves every proxy field from
 * the session metadata. It then makes all of its writes depend on one comparison of amount with
 * 27.0. listeners and outputs declare the one field it reads and the three fields it writes, and
 * getMessage, getRuleName and toString give the engine a message key and a label.
 */
package nz.co.renvilin.functions;

import java.io.Serializable;
import java.util.List;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.rules.FieldReference;
import nz.co.renvilin.rules.NotTrueException;
import nz.co.renvilin.rules.Operations;
import nz.co.renvilin.rules.Rule;
import nz.co.renvilin.rules.RuleContext;
import nz.co.renvilin.rules.RuleProxyField;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.UnKnownFieldValueException;
import nz.co.renvilin.validationengine.ProxyField;
import nz.co.renvilin.validationengine.ValidationObject;

import org.springframework.stereotype.Component;

/**
                 *
                 * Fill in the invoice amount, date and description from the customer amount
                 *
              **/
@Component("nz.co.renvilin.functions.R1")
public class R1 implements Serializable, Rule {

	private static final long serialVersionUID = 1L;
	
	public R1() {
	}

    @Override
    public void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext) {
        Operations operations = ruleSession.getOperations();
        RuleProxyField amount = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("amount"));
        // Fields reached through the oneInvoice path come back as lists of proxy fields, and each
        // list is passed whole to assign rather than wrapped in a RuleProxyField.
        List<ProxyField> oneInvoiceDescription = ruleSession.getMetadata(target).getProxyFields("oneInvoice", "description");
        List<ProxyField> oneInvoiceAmount = ruleSession.getMetadata(target).getProxyFields("oneInvoice", "amount");
        List<ProxyField> oneInvoiceDate = ruleSession.getMetadata(target).getProxyFields("oneInvoice", "date");
        try {
            try {
                // If operations.gt(27.0, amount) is not true, checkTrue throws NotTrueException
                // and the rule returns with none of the three invoice fields written.
                operations.checkTrue(operations.gt(27.0, (java.lang.Double)amount.getValue()));
            }
            catch (NotTrueException e) {
                return;
            }
            // The assignments run in this order, so an UnKnownFieldValueException at a later step
            // leaves the earlier fields already written, and the empty catch below hides it.
            ruleSession.assign(ruleContext, (java.lang.Double)amount.getValue(), oneInvoiceAmount);
            // The date is the same literal on every run and does not come from the customer.
            ruleSession.assign(ruleContext, operations.toDate("2000-01-15"), oneInvoiceDate);
            ruleSession.assign(ruleContext, operations.format((java.lang.Double)amount.getValue(), "format.description"), oneInvoiceDescription);
        }
        catch (UnKnownFieldValueException e) {
        }
    }

    @Override
    public String getRuleName() {
        return "nz.co.renvilin.functions.R1:figure amount, date and description";
    }

    @Override
    public String getMessage(RuleSession ruleSession, ValidationObject target) {
        Object[] objs = new Object[0];
            return ruleSession.getMessage("nz.co.renvilin.functions.R1", objs);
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
		// Declares Customer.amount, the one field evaluate reads, as the field this rule listens
		// to.
		return new FieldReference[] {
				new FieldReference ( "Customer", "Customer", "amount" ),
		};
	}

	@Override
	public FieldReference[] outputs() {
		return new FieldReference[] {
				new FieldReference ( "Invoice", "Customer", "description" ),
				new FieldReference ( "Invoice", "Customer", "date" ),
				new FieldReference ( "Invoice", "Customer", "amount" ),
		};
	}
}
