/*
 * Checks the performance package on four customers bound to one session. A name sets the customer
 * type and business, and marks the type field read-only, active and required with "C" excluded. A
 * direct type change is then refused, and a longer name gives other values. Added invoices give a
 * count, and invoice amounts give a total.
 */
package nz.co.renvilin.performance;

import static nz.co.renvilin.rules.TestSessions.invoice;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.base.IndustryType;
import nz.co.renvilin.base.Invoice;
import nz.co.renvilin.rules.ConstraintViolationException;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.TestSessions;
import nz.co.renvilin.validationengine.ProxyField;

import org.junit.jupiter.api.Test;

class PerformanceRulesTest {

    @Test
    void nameGivesTypeBusinessAndFieldStatesAndInvoicesGiveCountAndAmount() {
        RuleSession session = TestSessions.create("nz.co.renvilin.performance");
        Customer customer = new Customer();
        session.bind(customer);

        // "aaaab" gives type A with business AG, while "aaaaab" below gives B with FISH, so the
        // name's content decides both values.
        customer.setName("aaaab");
        assertEquals("A", customer.getCustomerType());
        assertEquals(IndustryType.AG, customer.getBusiness());
        ProxyField customerType = customer.getMetadata().getProxyField("customerType");
        assertTrue(customerType.isReadOnly() && customerType.isActive() && customerType.isRequired());
        assertTrue(customerType.getExcludedValues().contains("C"));
        // Setting the type by hand is refused, and the value the rules set stays in place.
        assertThrows(ConstraintViolationException.class, () -> customer.setCustomerType("D"));
        assertEquals("A", customer.getCustomerType());

        Customer other = new Customer();
        session.bind(other);
        other.setName("aaaaab");
        assertEquals("B", other.getCustomerType());
        assertEquals(IndustryType.FISH, other.getBusiness());

        Customer counted = new Customer();
        session.bind(counted);
        for (int i = 0; i < 3; i++) {
            counted.getInvoices().add(new Invoice());
        }
        assertEquals(3, counted.getInvoiceCount());

        Customer summed = new Customer();
        session.bind(summed);
        summed.getInvoices().add(invoice(10));
        summed.getInvoices().add(invoice(15));
        assertEquals(25, summed.getAmount());
        // An invoice with no amount set leaves the total at 10 + 15 = 25, and adding it raises no
        // error.
        summed.getInvoices().add(new Invoice());
        assertEquals(25, summed.getAmount());
    }
}
