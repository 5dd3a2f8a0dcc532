/*
 * Rule on a Customer that stores in invoiceCount the result of operations.count over its invoices
 * list. Unlike the other rules here, it reads the value of the invoices field directly rather than
 * a list of proxy fields, and it declares only invoices as its listener. R6 in this package reads
 * invoiceCount.
 */
package nz.co.renvilin.listfunctions;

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

/**
                 * store the count of all the invoices
                 *
              **/
@Component("nz.co.renvilin.listfunctions.R5")
public class R5 implements Serializable, Rule {

	private static final long serialVersionUID = 1L;
	
	public R5() {
	}

    @Override
    public void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext) {
        Operations operations = ruleSession.getOperations();
        RuleProxyField invoiceCount = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("invoiceCount"));
        RuleProxyField invoices = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("invoices"));
        try {
            // The value of invoices is cast to ListeningArray, so the field has to hold that type
            // or a ClassCastException follows. An UnKnownFieldValueException leaves invoiceCount
            // unwritten for that run.
            ruleSession.assign(ruleContext, operations.count((ListeningArray)invoices.getValue()), invoiceCount);
        }
        catch (UnKnownFieldValueException e) {
        }
    }

    @Override
    public String getRuleName() {
        // The label countAll after the colon separates this rule from R4's counttrue.
        return "nz.co.renvilin.listfunctions.R5:countAll";
    }

    @Override
    public String getMessage(RuleSession ruleSession, ValidationObject target) {
        Object[] objs = new Object[0];
            return ruleSession.getMessage("nz.co.renvilin.listfunctions.R5", objs);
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
		// Only the collection is listed, because count reads no field of the invoices themselves.
		return new FieldReference[] {
				new FieldReference ( "Customer", "Customer", "invoices" ),
		};
	}

	@Override
	public FieldReference[] outputs() {
		// invoiceCount is also a listener of R6, which checks it against minInvoiceCount.
		return new FieldReference[] {
				new FieldReference ( "Customer", "Customer", "invoiceCount" ),
		};
	}
}
