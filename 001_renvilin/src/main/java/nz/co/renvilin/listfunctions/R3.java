/*
 * Rule on a Customer that sets anytrue from operations.anyTrue over the testBoolean fields of its
 * invoices. evaluate resolves the single anytrue field and the list of fields reached through
 * invoices, then makes one assign call. It mirrors R2 in this package: the listeners are the same,
 * and only the operation and the output field differ.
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
                 * if any invoice passes testBoolean then true
                 *
              **/
@Component("nz.co.renvilin.listfunctions.R3")
public class R3 implements Serializable, Rule {

	private static final long serialVersionUID = 1L;
	
	public R3() {
	}

    @Override
    public void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext) {
        Operations operations = ruleSession.getOperations();
        // The key is lowercase anytrue, matching the name in outputs; the camel-case variable name
        // plays no part in the lookup.
        RuleProxyField anyTrue = ruleSession.getRuleProxyField(ruleSession.getMetadata(target).getProxyField("anytrue"));
        List<ProxyField> invoicesTestBoolean = ruleSession.getMetadata(target).getProxyFields("invoices", "testBoolean");
        try {
            // anyTrue receives the proxy field list, not the values. If UnKnownFieldValueException
            // arises, the empty catch skips the assign and anytrue is not written on that run.
            ruleSession.assign(ruleContext, operations.anyTrue(invoicesTestBoolean), anyTrue);
        }
        catch (UnKnownFieldValueException e) {
        }
    }

    @Override
    public String getRuleName() {
        return "nz.co.renvilin.listfunctions.R3:anytrue";
    }

    @Override
    public String getMessage(RuleSession ruleSession, ValidationObject target) {
        Object[] objs = new Object[0];
            return ruleSession.getMessage("nz.co.renvilin.listfunctions.R3", objs);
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
		// The rule listens to each invoice's testBoolean and to the invoices collection itself, so
		// both are declared as inputs.
		return new FieldReference[] {
				new FieldReference ( "Invoice", "Customer", "testBoolean" ),
				new FieldReference ( "Customer", "Customer", "invoices" ),
		};
	}

	@Override
	public FieldReference[] outputs() {
		return new FieldReference[] {
				new FieldReference ( "Customer", "Customer", "anytrue" ),
		};
	}
}
