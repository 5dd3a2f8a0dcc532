/*
 * Stores an order with a customer and two items through one persist call, then reads it back over
 * an in-memory H2 database whose schema the provider creates. Only the order is passed to persist,
 * so finding the customer and items stored shows that the order's relations cascade. The read
 * checks the item count, the first item's subtype and grain, and the customer's name.
 */
package nz.co.renvilin.base;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.GregorianCalendar;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.jupiter.api.Test;

class OrderPersistenceTest {

    @Test
    void anOrderIsStoredThroughItsCascadeAndReadBack() {
        Order order = new Order();
        order.setId(1);
        order.setAmount(12.5);
        order.setDate(new GregorianCalendar(2000, 0, 15).getTime());
        Customer customer = new Customer();
        customer.setName("Fred");
        order.setCustomer(customer);
        Bread bread = new Bread();
        bread.setGrain("Rye");
        order.getOrderItems().add(bread);
        order.getOrderItems().add(new Pizza());

        EntityManagerFactory factory = Persistence.createEntityManagerFactory("pizzaorder", Map.of(
                "javax.persistence.jdbc.url", "jdbc:h2:mem:pizzaorder",
                "javax.persistence.schema-generation.database.action", "create"));
        EntityManager store = factory.createEntityManager();
        store.getTransaction().begin();
        store.persist(order);
        store.getTransaction().commit();
        store.close();

        // A second entity manager is used so that the order is loaded from the database, not taken
        // from the first manager's persistence context.
        EntityManager read = factory.createEntityManager();
        Order stored = read.find(Order.class, 1L);
        assertEquals(2, stored.getOrderItems().size());
        // The first item comes back as a Bread, so the joined inheritance on OrderItem restores
        // each item's subtype from its own table.
        assertEquals("Rye", ((Bread) stored.getOrderItems().get(0)).getGrain());
        assertEquals("Fred", stored.getCustomer().getName());
        read.close();
        factory.close();
    }
}
