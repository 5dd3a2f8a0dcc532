/*
 * Builds a customer with one invoice set through setOneInvoice and two invoices in its list, plus
 * a business customer. It stores them through JPA in an in-memory H2 database in one transaction.
 * It then reads them back with a second entity manager and checks that ids were assigned and that
 * the loaded objects equal the stored ones.
 */
package nz.co.renvilin.base;

import static nz.co.renvilin.rules.TestSessions.date;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.junit.jupiter.api.Test;

class CustomerPersistenceTest {

    @Test
    void customersAreStoredAndReadBack() throws Exception {
        Customer customer = new Customer();
        customer.setName("Fred");
        customer.setOneInvoice(new Invoice());
        // Two invoices with amounts 100 and 101, both on the same date.
        for (int i = 0; i < 2; i++) {
            Invoice invoice = new Invoice();
            invoice.setAmount(100 + i);
            invoice.setDate(date("2000-01-15"));
            customer.getInvoices().add(invoice);
        }
        BusinessCustomer business = new BusinessCustomer();
        business.setDescription1("farm");

        // These properties set the unit's JDBC URL to an in-memory database and have JPA create
        // the schema when the factory starts.
        EntityManagerFactory factory = Persistence.createEntityManagerFactory("renvilin", Map.of(
                "javax.persistence.jdbc.url", "jdbc:h2:mem:renvilin",
                "javax.persistence.schema-generation.database.action", "create"));
        EntityManager store = factory.createEntityManager();
        store.getTransaction().begin();
        store.persist(customer);
        store.persist(business);
        store.getTransaction().commit();
        store.close();

        EntityManager read = factory.createEntityManager();
        assertNotNull(customer.getHjid());
        // A non-null id here shows the invoice reached through setOneInvoice was stored as well.
        assertNotNull(customer.getOneInvoice().getHjid());
        // The entity manager that stored the objects is closed and a new one does the find, so
        // this compares by Customer's equals rather than by identity.
        assertEquals(customer, read.find(Customer.class, customer.getHjid()));
        // Looks up the business customer under the Customer type.
        assertEquals(business, read.find(Customer.class, business.getHjid()));
        read.close();
        factory.close();
    }
}
