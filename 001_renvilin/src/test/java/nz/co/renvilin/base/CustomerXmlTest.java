/*
 * Checks the XML round trip of the sandbox schema through a JAXB context built from ObjectFactory.
 * A customer with an enum value, one single invoice and a list of two dated invoices is written
 * under an explicit element name. Its text is checked for the date and enum forms, then it is read
 * back and compared by equals. A second part writes a Session through the factory's element method
 * and reads it back with no declared type, so the element name alone has to pick the type.
 */
package nz.co.renvilin.base;

import static nz.co.renvilin.rules.TestSessions.date;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

class CustomerXmlTest {

    @Test
    void aCustomerIsWrittenAndReadBack() throws Exception {
        Customer customer = new Customer();
        customer.setName("Fred");
        customer.setBusiness(IndustryType.AG);
        customer.setOneInvoice(new Invoice());
        for (int i = 0; i < 2; i++) {
            Invoice invoice = new Invoice();
            invoice.setDate(date("2000-01-15"));
            customer.getInvoices().add(invoice);
        }
        JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
        StringWriter xml = new StringWriter();
        // The customer is wrapped in a JAXBElement that gives the element name itself, so writing
        // it does not rely on any root-element annotation on Customer.
        context.createMarshaller().marshal(new JAXBElement<>(new QName("http://www.example.org/sandbox", "customer"),
                Customer.class, customer), xml);
        // The date is written as the bare day and the constant AG as "Ag", so the check looks for
        // both between tags; the whole XML is the failure message.
        assertTrue(xml.toString().contains(">2000-01-15<") && xml.toString().contains(">Ag<"), xml.toString());
        Customer read = context.createUnmarshaller()
                .unmarshal(new StreamSource(new StringReader(xml.toString())), Customer.class).getValue();
        assertEquals(customer, read);

        StringWriter session = new StringWriter();
        context.createMarshaller().marshal(new ObjectFactory().createSession(new Session()), session);
        assertEquals(new QName("http://www.example.org/sandbox", "Session"),
                ((JAXBElement<?>) context.createUnmarshaller().unmarshal(new StringReader(session.toString()))).getName());
    }
}
