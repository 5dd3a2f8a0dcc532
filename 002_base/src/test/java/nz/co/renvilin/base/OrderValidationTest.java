/*
 * Checks validation on orders. With a plain session bound to an order, an item added to that order
 * is checked too: its grain must come from a list and fit a length, while the order's amount and
 * cart status are read-only. An unbound order accepts the same sets. The second test overrides the
 * session's change hook to refuse every change, and shows that a refused item-list assignment
 * keeps the old list.
 */
package nz.co.renvilin.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import nz.co.renvilin.rules.ConstraintViolationException;
import nz.co.renvilin.validationengine.ValidationObject;
import nz.co.renvilin.validationengine.ValidationSession;

import org.junit.jupiter.api.Test;

class OrderValidationTest {

    @Test
    void aBoundOrderChecksItsFieldsAgainstTheAnnotations() {
        Order order = new Order();
        new ValidationSession().bind(order);
        Bread bread = new Bread();
        // The bread is never bound directly, yet its setters are checked below, so adding it to a
        // bound order's list brings it under the session.
        order.getOrderItems().add(bread);

        bread.setGrain("Rye");
        assertEquals("Grain must be one of Grains",
                assertThrows(ConstraintViolationException.class, () -> bread.setGrain("Barley")).getMessage());
        assertEquals("Grain must be 0 to 20 characters long",
                assertThrows(ConstraintViolationException.class, () -> bread.setGrain("Wholemealwholemealrye")).getMessage());
        assertEquals("Rye", bread.getGrain());

        assertEquals("Amount is read-only",
                assertThrows(ConstraintViolationException.class, () -> order.setAmount(12.5)).getMessage());
        assertThrows(ConstraintViolationException.class, () -> order.setShoppingCartStatus("open"));

        // Without a session the setters simply assign, so the read-only checks apply only after
        // binding.
        Order unbound = new Order();
        unbound.setAmount(12.5);
        unbound.setShoppingCartStatus("open");
        assertEquals(12.5, unbound.getAmount());
        assertEquals("open", unbound.getShoppingCartStatus());
    }

    @Test
    void aRefusedNewItemListLeavesTheOldOne() {
        Order order = new Order();
        new ValidationSession() {
            // Refusing every change makes setOrderItems fail, and the assertSame below shows the
            // field still holds the original list after the refusal.
            @Override
            protected void changed(ValidationObject object, String field) {
                throw new ConstraintViolationException(field + " refused");
            }
        }.bind(order);
        List<OrderItem> items = order.getOrderItems();
        assertThrows(ConstraintViolationException.class, () -> order.setOrderItems(new ArrayList<>()));
        assertSame(items, order.getOrderItems());
    }
}
