/*
 * Registry that JAXB uses to build the pizza order model. It offers a no-argument factory for each
 * bound type and wraps a Session in a JAXBElement so it can be written as a root element. Each
 * factory simply calls the public constructor. Any defaults, such as those the Order constructor
 * applies, therefore come from the classes themselves. Adding a type to the XML binding means
 * adding a matching create method here.
 */
package nz.co.renvilin.base;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the nz.co.renvilin.base package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Qualified name of the Session root element. It must match the namespace and name in the
     * XmlElementDecl on createSession(Session).
     */
    private final static QName _Session_QNAME = new QName("http://www.renvilin.co.nz/pizzaorder", "Session");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: nz.co.renvilin.base
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Session }
     * 
     */
    public Session createSession() {
        // Returns a fresh instance with no validation session attached.
        return new Session();
    }

    /**
     * Create an instance of {@link Order }
     * 
     */
    public Order createOrder() {
        // The Order constructor applies validation defaults, so the object returned here already
        // carries them.
        return new Order();
    }

    /**
     * Create an instance of {@link Pizza }
     * 
     */
    public Pizza createPizza() {
        return new Pizza();
    }

    /**
     * Create an instance of {@link Extra }
     * 
     */
    public Extra createExtra() {
        return new Extra();
    }

    /**
     * Create an instance of {@link Customer }
     * 
     */
    public Customer createCustomer() {
        return new Customer();
    }

    /**
     * Create an instance of {@link Preference }
     * 
     */
    public Preference createPreference() {
        return new Preference();
    }

    /**
     * Create an instance of {@link OrderItem }
     * 
     */
    public OrderItem createOrderItem() {
        return new OrderItem();
    }

    /**
     * Create an instance of {@link Drink }
     * 
     */
    public Drink createDrink() {
        return new Drink();
    }

    /**
     * Create an instance of {@link Dessert }
     * 
     */
    public Dessert createDessert() {
        return new Dessert();
    }

    /**
     * Create an instance of {@link Bread }
     * 
     */
    public Bread createBread() {
        return new Bread();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Session }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.renvilin.co.nz/pizzaorder", name = "Session")
    public JAXBElement<Session> createSession(Session value) {
        // A null scope marks the element as global. The Session passed in is wrapped as given, not
        // copied, so later changes to it show up in the wrapped element.
        return new JAXBElement<Session>(_Session_QNAME, Session.class, null, value);
    }

}
