/*
 * Checks general session behaviour with customers from the rule packages. A bound object whose
 * input is unknown leaves the rules that need it unfired. A refused change leaves its field marked
 * unknown without stopping later rules. The second test shows that a change on a held invoice
 * reruns the customer's total and that a subclass gets the rules bound for its superclass. It also
 * shows that assigning the value a field already holds fires nothing.
 */
package nz.co.renvilin.rules;

import static nz.co.renvilin.rules.TestSessions.invoice;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import nz.co.renvilin.base.BusinessCustomer;
import nz.co.renvilin.base.Customer;
import nz.co.renvilin.base.IndustryType;
import nz.co.renvilin.base.Invoice;

import org.junit.jupiter.api.Test;

class RuleSessionTest {

    @Test
    void unknownValuesStopRulesAndARefusedChangeLeavesItsFieldUnknown() {
        Customer customer = new Customer();
        customer.setOneInvoice(new Invoice());
        TestSessions.create("nz.co.renvilin.functions").bind(customer);
        // The customer's amount was never set, so the invoice amount stays unknown and the date,
        // which follows from it, is left null.
        assertTrue(customer.getOneInvoice().getMetadata().isUnknown("amount"));
        assertNull(customer.getOneInvoice().getDate());

        Customer counted = new Customer();
        counted.getInvoices().add(invoice(10));
        counted.getInvoices().add(invoice(20));
        TestSessions.create("nz.co.renvilin.listfunctions").bind(counted);
        // A minimum of 3 is above the two invoices held, so it is refused and the field is left
        // unknown; the add after it still brings the count to 3.
        assertThrows(ConstraintViolationException.class, () -> counted.setMinInvoiceCount(3));
        assertTrue(counted.getMetadata().isUnknown("minInvoiceCount"));
        counted.getInvoices().add(invoice(30));
        assertEquals(3, counted.getInvoiceCount());
    }

    @Test
    void changesFireRulesOnHoldersAndSubclassesButUnchangedAssignmentsFireNothing() {
        Customer customer = new Customer();
        Invoice invoice = invoice(100);
        customer.getInvoices().add(invoice);
        TestSessions.create("nz.co.renvilin.listfunctions").bind(customer);
        invoice.setAmount(200);
        assertEquals(200, customer.getAmount());

        BusinessCustomer business = new BusinessCustomer();
        TestSessions.create("nz.co.renvilin.performance").bind(business);
        business.setName("aaaab");
        assertEquals(IndustryType.AG, business.getBusiness());
        business.setBusiness(IndustryType.FINANCE);
        // Setting the same name again is not a change, so the rule that set AG from it does not
        // run and the FINANCE set by hand survives.
        business.setName("aaaab");
        assertEquals(IndustryType.FINANCE, business.getBusiness());
    }
}
