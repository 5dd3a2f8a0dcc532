/*
 * Checks that a plain ValidationSession bound to an invoice holds its amount to the annotated
 * range of 100 to 1000, both ends allowed, and to two decimal places. Each bad value is refused
 * with a constraint violation, and the last accepted value is kept.
 */
package nz.co.renvilin.validationengine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import nz.co.renvilin.base.Invoice;
import nz.co.renvilin.rules.ConstraintViolationException;

import org.junit.jupiter.api.Test;

class ValidationSessionTest {

    @Test
    void aBoundInvoiceAmountKeepsToItsRangeAndDigits() {
        Invoice invoice = new Invoice();
        new ValidationSession().bind(invoice);
        invoice.setAmount(1000);
        invoice.setAmount(100);

        assertEquals("Amount must lie between 100 and 1000",
                assertThrows(ConstraintViolationException.class, () -> invoice.setAmount(99.99)).getMessage());
        // 1000.01 is one cent over the upper bound, while 123.456 lies in range but has three
        // decimals, so only the digits check can refuse it.
        assertThrows(ConstraintViolationException.class, () -> invoice.setAmount(1000.01));
        assertEquals("Amount may have at most 8 digits before the point and 2 after it",
                assertThrows(ConstraintViolationException.class, () -> invoice.setAmount(123.456)).getMessage());
        assertEquals(100, invoice.getAmount());
    }
}
