/*
 * Spring-registered rule for Customer objects: when the customer's name equals the literal
 * "aaaab", it asks the rule session to make customerType read-only, active and required, and to
 * exclude the value "C" from it. The session supplies the operations helper and resolves field
 * proxies through the object's metadata. The rule listens only to Customer.name and declares no
 * outputs.
 */
package nz.co.renvilin.performance;

import java.io.Serializable;

import nz.co.renvilin.base.Customer;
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

@Component("nz.co.renvilin.performance.R6")
public class R6 implements Serializable, Rule {

    private static final long serialVersionUID = 1L;

	public R6() {
		super();
	}

	public void evaluate(RuleSession session, ValidationObject customer,
			RuleContext ruleContext) {
        Operations ops = session.getOperations();
        RuleProxyField customerType = session.getRuleProxyField(session.getMetadata(customer).getProxyField("customerType"));
        RuleProxyField name = session.getRuleProxyField(session.getMetadata(customer).getProxyField("name"));
        try {
        	try {
        		// checkTrue reports a false comparison by throwing NotTrueException instead of
        		// returning a value, so the inner catch turns a non-matching name into a quiet
        		// exit before any customerType state is changed.
        		ops.checkTrue(ops.eq("aaaab",(String)name.getValue()));
        	} catch (NotTrueException ex) {
        		return;
        	}        	
			session.readonly(ruleContext,customerType);
			session.activate(ruleContext,customerType);
			session.require(ruleContext,customerType);
			session.exclude(ruleContext,"C",customerType);
			return;
		} catch (UnKnownFieldValueException ex) {
			// An unknown field value, whether from reading name or from one of the session calls,
			// ends evaluation without any error reaching the caller.
			return;
		}
	}

	@Override
	public String getRuleName() {
		return "nz.co.renvilin.performance.R6:set customerType to read-only, activate and required";
	}

	@Override
	public String getMessage(RuleSession session, ValidationObject customer) {
		return session.getMessage("nz.co.renvilin.performance.R6", new Object[0]);
	}
	public String toString() {
		return getRuleName();
	}
	@Override
	public String getClassName() {
		return "Customer";
	}
	@Override
	public Class<Customer> getScope() {
		return Customer.class;
	}
	@Override
	public FieldReference[] listeners() {
		return new FieldReference[] {new FieldReference("Customer","Customer","name")};
	}
	@Override
	public FieldReference[] outputs() {
		return null;
	}

}
