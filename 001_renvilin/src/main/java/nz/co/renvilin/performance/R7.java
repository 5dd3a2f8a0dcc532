/*
 * Spring-registered rule for Customer objects that totals the amount field of the invoices reached
 * through the customer's invoices and assigns the result to the customer's own amount field. The
 * engine is told to rerun it when an invoice amount or the invoices collection changes, and that
 * Customer.amount is its only output.
 */
package nz.co.renvilin.performance;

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

@Component("nz.co.renvilin.performance.R7")
public class R7 implements Serializable, Rule {

    private static final long serialVersionUID = 1L;

	public R7() {
		super();
	}

	public void evaluate(RuleSession session, ValidationObject customer,
			RuleContext ruleContext) {
		Operations ops = session.getOperations();
		
        // Collects the amount proxies along the invoices path as a list, which ops.sum then
        // totals.
        List<ProxyField> invoicesAmount = session.getMetadata(customer).getProxyFields("invoices","amount");
        RuleProxyField amount = session.getRuleProxyField(session.getMetadata(customer).getProxyField("amount"));

        try {
            // If the sum throws UnKnownFieldValueException, assign is never reached, so the
            // customer amount keeps its previous value instead of receiving a partial total.
            session.assign(ruleContext,ops.sum(invoicesAmount), amount);
		} catch (UnKnownFieldValueException ex) {
			return;
		}
	}

	@Override
	public String getRuleName() {
		return "nz.co.renvilin.performance.R7:sum";
	}

	@Override
	public String getMessage(RuleSession session, ValidationObject customer) {
		return session.getMessage("nz.co.renvilin.performance.R7", new Object[0]);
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
		// The two listeners cover both inputs of the sum: a change to any invoice's amount, and a
		// change to which invoices the customer holds.
		return new FieldReference[] {
				new FieldReference("Invoice","Customer","amount"),
				new FieldReference("Customer","Customer","invoices")
		};
	}
	@Override
	public FieldReference[] outputs() {
		return new FieldReference[] {
				new FieldReference("Customer","Customer","amount")
				};
	}

}
