/*
 * Checks the list rules. Adding two invoices to a bound customer updates its total, its all-true
 * and any-true flags, its count of flagged invoices and its invoice count. Once a minimum of 2 is
 * set, removing an invoice fails with a constraint violation, and the list, count and total keep
 * their values. Adding another invoice after the refusal still updates the count.
 */
package nz.co.renvilin.listfunctions;

import static nz.co.renvilin.rules.TestSessions.invoice;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.base.Invoice;
import nz.co.renvilin.rules.ConstraintViolationException;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.TestSessions;

import org.junit.jupiter.api.Test;

class ListFunctionsRulesTest {

    @Test
    void invoicesGiveTotalsAndTheMinimumCountRefusesTooFewInvoices() {
        RuleSession session = TestSessions.create("nz.co.renvilin.listfunctions");
        Customer customer = new Customer();
        session.bind(customer);
        Invoice first = invoice(10.0);
        first.setTestBoolean(true);
        Invoice second = invoice(5.5);
        second.setTestBoolean(false);
        customer.getInvoices().add(first);
        customer.getInvoices().add(second);

        // 10.0 + 5.5 gives 15.5, and only the first invoice is flagged, so all-true is false,
        // any-true is true and the flagged count is 1.
        assertEquals(15.5, customer.getAmount());
        assertFalse(customer.isAlltrue());
        assertTrue(customer.isAnytrue());
        assertEquals(1, customer.getCount());
        assertEquals(2, customer.getInvoiceCount());

        customer.setMinInvoiceCount(2);
        ConstraintViolationException refused = assertThrows(ConstraintViolationException.class,
                () -> customer.getInvoices().remove(second));
        // Two invoices are allowed despite the "greater than 2" wording, so the refusal comes from
        // going from 2 down to 1.
        assertEquals("invoice count must be greater than 2", refused.getMessage());
        assertEquals(2, customer.getInvoices().size());
        assertEquals(2, customer.getInvoiceCount());
        assertEquals(15.5, customer.getAmount());
        customer.getInvoices().add(invoice(1.0));
        assertEquals(3, customer.getInvoiceCount());
    }
}
