/*
 * Checks the rules of the oneinvoice package. The customer's amount flows into its single invoice,
 * which gets a fixed date and reports the amount back to the customer. Invoices added to the list
 * give two more customer amounts. Binding a BusinessCustomer to the same session sets its own
 * industry field.
 */
package nz.co.renvilin.oneinvoice;

import static nz.co.renvilin.rules.TestSessions.date;
import static nz.co.renvilin.rules.TestSessions.invoice;
import static org.junit.jupiter.api.Assertions.assertEquals;

import nz.co.renvilin.base.BusinessCustomer;
import nz.co.renvilin.base.Customer;
import nz.co.renvilin.base.IndustryType;
import nz.co.renvilin.base.Invoice;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.TestSessions;

import org.junit.jupiter.api.Test;

class OneInvoiceRulesTest {

    @Test
    void amountsFlowBetweenCustomerAndInvoices() throws Exception {
        RuleSession session = TestSessions.create("nz.co.renvilin.oneinvoice");
        Customer customer = new Customer();
        customer.setOneInvoice(new Invoice());
        session.bind(customer);

        customer.setAmount(10);
        assertEquals(10, customer.getOneInvoice().getAmount());
        assertEquals(date("2000-01-15"), customer.getOneInvoice().getDate());
        assertEquals(10, customer.getAmountOne());

        customer.getInvoices().add(invoice(5));
        customer.getInvoices().add(invoice(7));
        // With invoices of 5 and 7, amountThree is their sum, 12, and amountTwo is 7, which is
        // both the larger amount and the one added last.
        assertEquals(12, customer.getAmountThree());
        assertEquals(7, customer.getAmountTwo());

        BusinessCustomer business = new BusinessCustomer();
        session.bind(business);
        assertEquals(IndustryType.FISH, business.getBusinessx());
    }
}
