/*
 * Checks the rules of the functions package. Binding a customer to a session and then setting its
 * amount fills in the amount, date, description, revised date and day count of its single invoice.
 * A second amount change leaves the invoice as it was.
 */
package nz.co.renvilin.functions;

import static nz.co.renvilin.rules.TestSessions.date;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import nz.co.renvilin.base.Customer;
import nz.co.renvilin.base.Invoice;
import nz.co.renvilin.rules.RuleSession;
import nz.co.renvilin.rules.TestSessions;

import org.junit.jupiter.api.Test;

class FunctionsRulesTest {

    @Test
    void amountFillsTheInvoiceAndItsDateGivesDaysAndRevisedDate() throws Exception {
        RuleSession session = TestSessions.create("nz.co.renvilin.functions");
        Customer customer = new Customer();
        customer.setOneInvoice(new Invoice());
        session.bind(customer);

        customer.setAmount(10);
        Invoice invoice = customer.getOneInvoice();
        assertEquals(10, invoice.getAmount());
        assertEquals(date("2000-01-15"), invoice.getDate());
        assertEquals("Invoice amount 10.00", invoice.getDescription());
        // The revised date is 100 days after the invoice date: 16 days to the end of January, 29
        // in leap-year February, 31 in March and 24 in April.
        assertEquals(date("2000-04-24"), invoice.getRevisedDate());
        // The day count runs from the fixed invoice date to today, so the expected value is
        // computed when the test runs, not written as a number.
        assertEquals(ChronoUnit.DAYS.between(LocalDate.of(2000, 1, 15), LocalDate.now()), invoice.getDays());

        customer.setAmount(30);
        assertEquals(10, invoice.getAmount());
        assertEquals("Invoice amount 10.00", invoice.getDescription());
    }
}
