/*
 * Rule on a Customer that stores the total of its invoices' amount fields in the customer's own
 * amount. evaluate gathers the amount proxy fields reached through the invoices path, passes that
 * list to operations.sum and assigns the result. listeners covers both the invoice amounts and the
 * invoices collection, so both are declared as inputs.
 */
package nz.co.renvilin.listfunctions;

import java.io.Serializable;
import java.util.List;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.rules.FieldReference;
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
                 * Sum invoices and store in customer.amount
                 *
              **/
@Component("nz.co.renvilin.listfunctions.R1")
public class R1 implements Serializable, Rule {

	private static final long serialVersionUID = 1L;
	
	public R1() {
	}

    @Override
    public void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext) {
        Operations operations = ruleSession.getOperations();
        List<ProxyField> invoicesAmount = ruleSession.getMetadata(target).getProxyFields("invoices", "amount");
        RuleProxyField amount = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("amount"));
        try {
            // operations.sum receives the proxy fields themselves, not their values. If
            // UnKnownFieldValueException arises, the empty catch leaves amount unwritten for that
            // run.
            ruleSession.assign(ruleContext, operations.sum(invoicesAmount), amount);
        }
        catch (UnKnownFieldValueException e) {
        }
    }

    @Override
    public String getRuleName() {
        return "nz.co.renvilin.listfunctions.R1:sum";
    }

    @Override
    public String getMessage(RuleSession ruleSession, ValidationObject target) {
        Object[] objs = new Object[0];
            return ruleSession.getMessage("nz.co.renvilin.listfunctions.R1", objs);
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
		// The first entry names each invoice's amount and the second names the invoices list,
		// which are the two things the sum depends on.
		return new FieldReference[] {
				new FieldReference ( "Invoice", "Customer", "amount" ),
				new FieldReference ( "Customer", "Customer", "invoices" ),
		};
	}

	@Override
	public FieldReference[] outputs() {
		// functions.R1 lists Customer.amount as its listener, so the total written here is the
		// value that rule reads.
		return new FieldReference[] {
				new FieldReference ( "Customer", "Customer", "amount" ),
		};
	}
}
