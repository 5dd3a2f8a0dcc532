/*
 * Models a customer's order as the root of an item list and maps it to XML, to a JPA table and to
 * the validation engine. Every getter first passes the object to an attached ValidationSession's
 * clean. Every setter clears the property in the metadata, reports the old and new values to the
 * session, assigns the field and then runs the listeners. Without a session, these objects behave
 * as plain beans. The Id annotation sits on getId, so JPA uses property access and loads and saves
 * through these same getters and setters. equals, hashCode and toString walk the seven properties
 * in declaration order, treating a null item list and an empty one alike.
 */
package nz.co.renvilin.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import nz.co.renvilin.validationengine.ListeningArray;
import nz.co.renvilin.validationengine.ObjectMetadata;
import nz.co.renvilin.validationengine.ValidationObject;
import nz.co.renvilin.validationengine.ValidationSession;
import nz.co.renvilin.validationengine.ValidationUtils;
import nz.co.renvilin.validationengine.annotations.Digits;
import nz.co.renvilin.validationengine.annotations.Label;
import nz.co.renvilin.validationengine.annotations.Range;
import nz.co.renvilin.validationengine.annotations.ReadOnly;

import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.EqualsStrategy;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.HashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBEqualsStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBHashCodeStrategy;
import org.jvnet.jaxb2_commons.lang.JAXBToStringStrategy;
import org.jvnet.jaxb2_commons.lang.ToString;
import org.jvnet.jaxb2_commons.lang.ToStringStrategy;
import org.jvnet.jaxb2_commons.locator.ObjectLocator;
import org.jvnet.jaxb2_commons.locator.util.LocatorUtils;
import org.w3._2001.xmlschema.Adapter2;

/**
 * <p>Java class for Order complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Order", propOrder = {
    "id",
    "parentid",
    "amount",
    "date",
    "customer",
    "shoppingCartStatus",
    "orderItems"
})
@Entity(name="Order")
@Table(name="ORDER_")
@Inheritance(strategy=InheritanceType.JOINED)
public class Order
    implements Serializable, ValidationObject, Equals, HashCode, ToString
{

    // Primary key, mapped through getId. As a primitive, it is 0 on a new order, so unsaved orders
    // with otherwise identical fields compare equal.
    protected long id;
    // Also a primitive, so it defaults to 0. Its declared range is the full range of a long, so
    // the range rule never narrows it.
    protected long parentid;
    // The getter declares the range 5 to 999 inclusive and at most 2 fractional digits, and marks
    // the field read-only. A primitive cannot be null, so a new order starts at 0.0, below that
    // range, unless setDefaults supplies a value.
    protected double amount;
    // In XML it travels as a string through Adapter2 with schema type date. In the database it
    // uses the DATE_ column with TemporalType.DATE, which keeps only the calendar date.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter2 .class)
    @XmlSchemaType(name = "date")
    protected Date date;
    // Required in XML. Through JPA, the ManyToOne cascade ALL on getCustomer passes every entity
    // operation on the order on to this customer.
    @XmlElement(required = true)
    protected Customer customer;
    // Read-only for validation; stored in a 255-character column.
    @XmlElement(required = true)
    protected String shoppingCartStatus;
    // May stay null until getOrderItems is first called. equals, hashCode and toString read the
    // field directly so that they do not create it.
    protected List<OrderItem> orderItems;
    // Null means no validation; every accessor checks it before calling out. Excluded from XML.
    @XmlTransient
    protected ValidationSession m_validationSession;
    // Created lazily by getMetadata and excluded from XML.
    @XmlTransient
    protected ObjectMetadata m_metadata;
    // Property names shared by the session calls, the metadata calls and the locators. Each must
    // match its field name exactly.
    @XmlTransient
    public final static String ID = "id";
    @XmlTransient
    public final static String PARENTID = "parentid";
    @XmlTransient
    public final static String AMOUNT = "amount";
    @XmlTransient
    public final static String DATE = "date";
    @XmlTransient
    public final static String CUSTOMER = "customer";
    @XmlTransient
    public final static String SHOPPINGCARTSTATUS = "shoppingCartStatus";
    @XmlTransient
    public final static String ORDERITEMS = "orderItems";

    // The super call runs first, then ValidationUtils applies defaults. Every Order built by new,
    // by ObjectFactory or by JAXB unmarshalling goes through this.
    public Order() {
        super();
        ValidationUtils.setDefaults(this);
    }

    /**
     * Gets the value of the id property.
     * 
     */
    @Id
    @Column(name="ID", scale=0)
    @Range(maxInclusive="9223372036854775807", minInclusive="-9223372036854775808")
    public long getId() {
        // The clean call comes before the read, so the caller sees the value after any pending
        // session work on this object.
        if (m_validationSession != null) {m_validationSession.clean(this);};
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(long value) {
            // getMetadata creates the metadata when it is absent, so this line works even before a
            // session is attached.
            getMetadata().removeUnknown(ID);
        // The old value is still in the field here, so the session receives (new, old). Reversing
        // these two lines would hand the session the new value twice.
        if (m_validationSession != null) {m_validationSession.set( this, ID, value, id);};
        this.id = value;
        // Runs after the assignment, so listeners already see the updated id.
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, ID, value, id);};
    }

    /**
     * Gets the value of the parentid property.
     * 
     */
    @Basic
    @Column(name="PARENTID", precision=20, scale=0)
    @Range(maxInclusive="9223372036854775807", minInclusive="-9223372036854775808")
    public long getParentid() {
        if (m_validationSession != null) {m_validationSession.clean(this);};
        return parentid;
    }

    /**
     * Sets the value of the parentid property.
     * 
     */
    public void setParentid(long value) {
            getMetadata().removeUnknown(PARENTID);
        if (m_validationSession != null) {m_validationSession.set( this, PARENTID, value, parentid);};
        this.parentid = value;
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, PARENTID, value, parentid);};
    }

    /**
     * Gets the value of the amount property.
     * 
     */
    @Label(labelName = "Amount")
    @Digits(integerDigits="8", fractionalDigits="2")
    @Range(maxInclusive="999", minInclusive="5")
    @ReadOnly
    @Basic
    @Column(name="AMOUNT", precision=20, scale=10)
    public double getAmount() {
        // Read-only, and bounded from 5 to 999 inclusive with 8 integer digits and 2 fractional
        // digits. For example, 12.50 is within bounds, while 4.99 or 1000 is out of range. The
        // column keeps scale 10.
        if (m_validationSession != null) {m_validationSession.clean(this);};
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     */
    public void setAmount(double value) {
            // Same sequence as the other setters: clear the metadata entry, notify the session,
            // assign, then run the listeners.
            getMetadata().removeUnknown(AMOUNT);
        if (m_validationSession != null) {m_validationSession.set( this, AMOUNT, value, amount);};
        this.amount = value;
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, AMOUNT, value, amount);};
    }

    /**
     * Gets the value of the date property.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
     */
    @Label(labelName = "Date")
    @Basic
    @Column(name="DATE_")
    @Temporal(value=TemporalType.DATE)
    public Date getDate() {
        if (m_validationSession != null) {m_validationSession.clean(this);};
        return date;
    }

    /**
     * Sets the value of the date property.
     * 
     * @param value
     *     allowed object is
     *     {@link Date }
     *     
     */
    public void setDate(Date value) {
            getMetadata().removeUnknown(DATE);
        if (m_validationSession != null) {m_validationSession.set( this, DATE, value, date);};
        this.date = value;
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, DATE, value, date);};
    }

    /**
     * Gets the value of the customer property.
     * 
     * @return
     *     possible object is
     *     {@link Customer }
     *     
     */
    @ManyToOne(targetEntity=Customer.class, cascade={CascadeType.ALL})
    @JoinColumn(name="CUSTOMER_ORDER__ID")
    public Customer getCustomer() {
        // When this order is persisted, merged or removed, the cascade applies the same operation
        // to the referenced customer. The foreign key CUSTOMER_ORDER__ID is held in ORDER_.
        if (m_validationSession != null) {m_validationSession.clean(this);};
        return customer;
    }

    /**
     * Sets the value of the customer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Customer }
     *     
     */
    public void setCustomer(Customer value) {
            getMetadata().removeUnknown(CUSTOMER);
        if (m_validationSession != null) {m_validationSession.set( this, CUSTOMER, value, customer);};
        this.customer = value;
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, CUSTOMER, value, customer);};
    }

    /**
     * Gets the value of the shoppingCartStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @ReadOnly
    @Basic
    @Column(name="SHOPPINGCARTSTATUS", length=255)
    public String getShoppingCartStatus() {
        // Marked read-only for validation, but setShoppingCartStatus still assigns any value
        // directly.
        if (m_validationSession != null) {m_validationSession.clean(this);};
        return shoppingCartStatus;
    }

    /**
     * Sets the value of the shoppingCartStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShoppingCartStatus(String value) {
            getMetadata().removeUnknown(SHOPPINGCARTSTATUS);
        if (m_validationSession != null) {m_validationSession.set( this, SHOPPINGCARTSTATUS, value, shoppingCartStatus);};
        this.shoppingCartStatus = value;
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, SHOPPINGCARTSTATUS, value, shoppingCartStatus);};
    }

    // One-to-many with cascade ALL. The join column ORDERITEMS_ORDER__ID sits in the item table
    // and points back to this order.
    @OneToMany(targetEntity=OrderItem.class, cascade={CascadeType.ALL})
    @JoinColumn(name="ORDERITEMS_ORDER__ID")
    public List<OrderItem> getOrderItems() {
        if (m_validationSession != null) {m_validationSession.clean(this);};
        // Creates the list on first access, so callers can add items to the returned list without
        // a null check. The result is the live list, not a copy.
        if (orderItems == null) {
            orderItems = new ListeningArray();
        }
        if (orderItems == null) {
            orderItems = new ArrayList<OrderItem>();
        }
        return this.orderItems;
    }

    /**
     * Sets the value of the orderItems property.
     * 
     * @param orderItems
     *     allowed object is
     *     {@link List }
     *     
     */
    public void setOrderItems(List<OrderItem> orderItems) {
            // Replaces the whole list reference; the list passed in is stored as given.
            getMetadata().removeUnknown(ORDERITEMS);
        if (m_validationSession != null) {m_validationSession.set( this, ORDERITEMS, orderItems, this.orderItems);};
        this.orderItems = orderItems;
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, ORDERITEMS, orderItems, this.orderItems);};
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(object instanceof Order)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // The properties are compared in declaration order, and the method returns at the first
        // mismatch.
        final Order that = ((Order) object);
        {
            long lhsId;
            lhsId = this.getId();
            long rhsId;
            rhsId = that.getId();
            // The strategy compares the boxed primitives. The locator path only labels the
            // property.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "id", lhsId), LocatorUtils.property(thatLocator, "id", rhsId), lhsId, rhsId)) {
                return false;
            }
        }
        {
            long lhsParentid;
            lhsParentid = this.getParentid();
            long rhsParentid;
            rhsParentid = that.getParentid();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "parentid", lhsParentid), LocatorUtils.property(thatLocator, "parentid", rhsParentid), lhsParentid, rhsParentid)) {
                return false;
            }
        }
        {
            double lhsAmount;
            lhsAmount = this.getAmount();
            double rhsAmount;
            rhsAmount = that.getAmount();
            // The doubles are compared as boxed values, so 0.1+0.2 and 0.3 count as different
            // amounts.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "amount", lhsAmount), LocatorUtils.property(thatLocator, "amount", rhsAmount), lhsAmount, rhsAmount)) {
                return false;
            }
        }
        {
            Date lhsDate;
            lhsDate = this.getDate();
            Date rhsDate;
            rhsDate = that.getDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "date", lhsDate), LocatorUtils.property(thatLocator, "date", rhsDate), lhsDate, rhsDate)) {
                return false;
            }
        }
        {
            Customer lhsCustomer;
            lhsCustomer = this.getCustomer();
            Customer rhsCustomer;
            rhsCustomer = that.getCustomer();
            // Customer equality is delegated through the strategy. A Customer that uses the same
            // pattern compares field by field, so the comparison descends into the customer's
            // contents.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "customer", lhsCustomer), LocatorUtils.property(thatLocator, "customer", rhsCustomer), lhsCustomer, rhsCustomer)) {
                return false;
            }
        }
        {
            String lhsShoppingCartStatus;
            lhsShoppingCartStatus = this.getShoppingCartStatus();
            String rhsShoppingCartStatus;
            rhsShoppingCartStatus = that.getShoppingCartStatus();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "shoppingCartStatus", lhsShoppingCartStatus), LocatorUtils.property(thatLocator, "shoppingCartStatus", rhsShoppingCartStatus), lhsShoppingCartStatus, rhsShoppingCartStatus)) {
                return false;
            }
        }
        {
            List<OrderItem> lhsOrderItems;
            // A null list and an empty list both become null. For example, an order that has never
            // called getOrderItems equals one holding an empty ListeningArray. Reading the field
            // first also avoids creating a list as a side effect of the comparison.
            lhsOrderItems = ((this.orderItems!= null)&&(!this.orderItems.isEmpty()) ? this.getOrderItems(): null);
            List<OrderItem> rhsOrderItems;
            rhsOrderItems = ((that.orderItems!= null)&&(!that.orderItems.isEmpty()) ? that.getOrderItems(): null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "orderItems", lhsOrderItems), LocatorUtils.property(thatLocator, "orderItems", rhsOrderItems), lhsOrderItems, rhsOrderItems)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy strategy = JAXBEqualsStrategy.INSTANCE;
        // Starts with no root locator and uses the shared JAXB equals strategy.
        return equals(null, null, object, strategy);
    }

    @Override
    public String toString() {
        final ToStringStrategy strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // Delegates to append so that the start marker, fields and end marker come from one
        // strategy.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // The output lists the fields in declaration order, matching the propOrder of the XML type.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        {
            long theId;
            theId = this.getId();
            strategy.appendField(locator, this, "id", buffer, theId);
        }
        {
            long theParentid;
            theParentid = this.getParentid();
            strategy.appendField(locator, this, "parentid", buffer, theParentid);
        }
        {
            double theAmount;
            theAmount = this.getAmount();
            strategy.appendField(locator, this, "amount", buffer, theAmount);
        }
        {
            Date theDate;
            theDate = this.getDate();
            strategy.appendField(locator, this, "date", buffer, theDate);
        }
        {
            Customer theCustomer;
            theCustomer = this.getCustomer();
            strategy.appendField(locator, this, "customer", buffer, theCustomer);
        }
        {
            String theShoppingCartStatus;
            theShoppingCartStatus = this.getShoppingCartStatus();
            strategy.appendField(locator, this, "shoppingCartStatus", buffer, theShoppingCartStatus);
        }
        {
            List<OrderItem> theOrderItems;
            // An empty list is shown as null, the same normalisation equals uses, so toString does
            // not create a list.
            theOrderItems = ((this.orderItems!= null)&&(!this.orderItems.isEmpty()) ? this.getOrderItems(): null);
            strategy.appendField(locator, this, "orderItems", buffer, theOrderItems);
        }
        return buffer;
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        // Starts at 1 and folds each property into the running value through the strategy.
        // Changing the order of these blocks changes every hash.
        int currentHashCode = 1;
        {
            long theId;
            theId = this.getId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "id", theId), currentHashCode, theId);
        }
        {
            long theParentid;
            theParentid = this.getParentid();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "parentid", theParentid), currentHashCode, theParentid);
        }
        {
            double theAmount;
            theAmount = this.getAmount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "amount", theAmount), currentHashCode, theAmount);
        }
        {
            Date theDate;
            theDate = this.getDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "date", theDate), currentHashCode, theDate);
        }
        {
            Customer theCustomer;
            theCustomer = this.getCustomer();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "customer", theCustomer), currentHashCode, theCustomer);
        }
        {
            String theShoppingCartStatus;
            theShoppingCartStatus = this.getShoppingCartStatus();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "shoppingCartStatus", theShoppingCartStatus), currentHashCode, theShoppingCartStatus);
        }
        {
            List<OrderItem> theOrderItems;
            // Null and empty lists hash identically, keeping hashCode consistent with equals.
            theOrderItems = ((this.orderItems!= null)&&(!this.orderItems.isEmpty()) ? this.getOrderItems(): null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "orderItems", theOrderItems), currentHashCode, theOrderItems);
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy strategy = JAXBHashCodeStrategy.INSTANCE;
        // Uses the same strategy family as equals, so equal orders produce equal hashes.
        return this.hashCode(null, strategy);
    }

    // Transient keeps JPA from treating the metadata as a mapped property under property access.
    // The metadata is created on first call and reused afterwards.
    @Transient
    public ObjectMetadata getMetadata() {
        if (m_validationSession != null) {m_validationSession.clean(this);};
        if (m_metadata == null) {
            m_metadata = new ObjectMetadata();
        }
        return m_metadata;
    }

    // Only stores the reference; no clean or listener call happens here. Passing null turns the
    // session calls in every accessor back off.
    @XmlTransient
    public void setValidationSession(ValidationSession validationSession) {
        this.m_validationSession = validationSession;
    }

}
