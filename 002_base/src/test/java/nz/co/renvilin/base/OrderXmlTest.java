/*
 * Checks the XML round trip of the pizza-order schema through a JAXB context built from
 * ObjectFactory. An order with a date, a customer and two items of different subtypes is written
 * under an explicit element name. It is read back, compared by equals, and its first item is
 * checked to still be a Bread. A second part writes a Session through the factory's element method
 * and reads it with no declared type, so the element name alone has to pick the type.
 */
package nz.co.renvilin.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.GregorianCalendar;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class OrderXmlTest {

    @Test
    void anOrderIsWrittenAndReadBack() throws Exception {
        Order order = new Order();
        order.setDate(new GregorianCalendar(2000, 0, 15).getTime());
        Customer customer = new Customer();
        customer.setName("Fred");
        order.setCustomer(customer);
        Bread bread = new Bread();
        bread.setGrain("Rye");
        order.getOrderItems().add(bread);
        order.getOrderItems().add(new Pizza());

        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        StringWriter xml = new StringWriter();
        context.createMarshaller().marshal(new JAXBElement<>(new QName("http://www.renvilin.co.nz/pizzaorder", "order"),
                Order.class, order), xml);
        // Unmarshalling with a declared type returns a JAXBElement, so the order is taken from its
        // value.
        Order read = context.createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(xml.toString())), Order.class).getValue();
        assertEquals(order, read);
        // Items are compared through equals, which for OrderItem itself checks only the kind of
        // object, so the first item's subtype is checked here directly.
        assertTrue(read.getOrderItems().get(0) instanceof Bread);

        StringWriter session = new StringWriter();
        context.createMarshaller().marshal(new ObjectFactory().createSession(new Session()), session);
        assertEquals(new QName("http://www.renvilin.co.nz/pizzaorder", "Session"),
                ((JAXBElement<?>) context.createUnmarshaller().unmarshal(new StringReader(session.toString()))).getName());
    }
}
