/*
 * Rule on a Customer that stores in count the result of operations.countTrue over its invoices'
 * testBoolean fields. evaluate resolves the count field and the list of proxy fields reached
 * through invoices, then makes one assign call. listeners and outputs declare those inputs and the
 * single output.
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
                 * count all the invoices that pass testBoolean
                 *
              **/
@Component("nz.co.renvilin.listfunctions.R4")
public class R4 implements Serializable, Rule {

	private static final long serialVersionUID = 1L;
	
	public R4() {
	}

    @Override
    public void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext) {
        Operations operations = ruleSession.getOperations();
        List<ProxyField> invoicesTestBoolean = ruleSession.getMetadata(target).getProxyFields("invoices", "testBoolean");
        RuleProxyField count = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("count"));
        try {
            // countTrue works on the proxy field list from the invoices path. On
            // UnKnownFieldValueException the empty catch skips the assign, so count is not written
            // on that run.
            ruleSession.assign(ruleContext, operations.countTrue(invoicesTestBoolean), count);
        }
        catch (UnKnownFieldValueException e) {
        }
    }

    @Override
    public String getRuleName() {
        return "nz.co.renvilin.listfunctions.R4:counttrue";
    }

    @Override
    public String getMessage(RuleSession ruleSession, ValidationObject target) {
        Object[] objs = new Object[0];
            return ruleSession.getMessage("nz.co.renvilin.listfunctions.R4", objs);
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
		// These are the same inputs as R2 and R3 in this package, listed in the opposite order:
		// the invoices collection first, then each invoice's testBoolean.
		return new FieldReference[] {
				new FieldReference ( "Customer", "Customer", "invoices" ),
				new FieldReference ( "Invoice", "Customer", "testBoolean" ),
		};
	}

	@Override
	public FieldReference[] outputs() {
		// count is the only output. It is a different field from invoiceCount, which R5 fills from
		// operations.count over the whole invoices list.
		return new FieldReference[] {
				new FieldReference ( "Customer", "Customer", "count" ),
		};
	}
}
