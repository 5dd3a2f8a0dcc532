/*
 * JAXB registry that creates the package's bound types, one no-argument factory per class, plus a
 * method that wraps a Session as the Session root element in the package namespace.
 */
package nz.co.renvilin.base;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    private final static QName _Session_QNAME = new QName("http://www.example.org/sandbox", "Session");

    public ObjectFactory() {
    }

    public Session createSession() {
        return new Session();
    }

    public Invoice createInvoice() {
        return new Invoice();
    }

    public Customer createCustomer() {
        return new Customer();
    }

    public BusinessCustomer createBusinessCustomer() {
        return new BusinessCustomer();
    }

    @XmlElementDecl(namespace = "http://www.example.org/sandbox", name = "Session")
    public JAXBElement<Session> createSession(Session value) {
        // A null scope makes this a global element declaration, so a Session can stand as a
        // document root.
        return new JAXBElement<Session>(_Session_QNAME, Session.class, null, value);
    }

}
