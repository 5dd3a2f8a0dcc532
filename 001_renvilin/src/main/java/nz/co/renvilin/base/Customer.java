/*
 * Holds one customer's values as a JPA entity and a JAXB type, and routes every property access
 * through an optional ValidationSession. While a session is attached, each getter first calls
 * clean on it. Each property setter clears the field's unknown mark in the metadata, reports the
 * change to set with the new and previous value, stores it, then calls invokeListeners. JPA reads
 * and writes through the annotated getters and setters, while JAXB reads the fields directly and
 * so bypasses these calls. Equality, hashing and the text form walk the same fifteen fields in
 * propOrder, leaving out the id, the session and the metadata.
 */
package nz.co.renvilin.base;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import nz.co.renvilin.validationengine.ListeningArray;
import nz.co.renvilin.validationengine.ObjectMetadata;
import nz.co.renvilin.validationengine.ValidationObject;
import nz.co.renvilin.validationengine.ValidationSession;
import nz.co.renvilin.validationengine.ValidationUtils;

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

/**
 * The customer the rule sets read and derive: its own fields, one invoice and a list of invoices.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Customer", propOrder = {
    "name",
    "customerType",
    "business",
    "businessx",
    "amount",
    "amountOne",
    "amountTwo",
    "amountThree",
    "count",
    "invoiceCount",
    "minInvoiceCount",
    "alltrue",
    "anytrue",
    "oneInvoice",
    "invoices"
})
@Entity(name = "Customer")
@Table(name = "CUSTOMER")
@Inheritance(strategy = InheritanceType.JOINED)
public class Customer
    implements Serializable, ValidationObject, Equals, HashCode, ToString
{

    // Marked required in the XML schema, but this class itself never refuses a null name.
    @XmlElement(required = true)
    protected String name;
    @XmlElement(required = true)
    protected String customerType;
    @XmlElement(required = true)
    protected IndustryType business;
    // A second IndustryType value, kept, stored, compared and hashed apart from business.
    @XmlElement(required = true)
    protected IndustryType businessx;
    // The primitive fields below default to 0 or false, so equals, hashCode and toString never
    // meet a null for them.
    protected double amount;
    protected double amountOne;
    protected double amountTwo;
    protected double amountThree;
    // Plain stored counts: nothing in this class keeps invoiceCount or minInvoiceCount in step
    // with the size of invoices, so whatever fills them must go through the setters.
    protected long count;
    protected long invoiceCount;
    protected long minInvoiceCount;
    // Stored flags only; this class computes neither alltrue nor anytrue from any other field.
    protected boolean alltrue;
    protected boolean anytrue;
    @XmlElement(required = true)
    protected Invoice oneInvoice;
    // Null until the first read through getInvoices, which installs an empty ListeningArray;
    // equals, hashCode and appendFields test the field itself so that they never create it.
    protected List<Invoice> invoices;
    // Database key, carried in XML as the Hjid attribute; it takes no part in equals, hashCode or
    // toString, so two rows holding the same values compare equal.
    @XmlAttribute(name = "Hjid")
    protected Long hjid;
    // Null until setValidationSession is called; every accessor checks for null and then behaves
    // as a plain getter or setter.
    @XmlTransient
    protected ValidationSession m_validationSession;
    // Created on the first call to getMetadata, and every property setter calls getMetadata first,
    // so it is non-null after any set.
    @XmlTransient
    protected ObjectMetadata m_metadata;
    // Property names as strings; the setters, session calls, equals, hashCode and appendFields
    // pass the same names as literals, so renaming a field means changing the constant and all
    // those literals together.
    @XmlTransient
    public final static String NAME = "name";
    @XmlTransient
    public final static String CUSTOMERTYPE = "customerType";
    @XmlTransient
    public final static String BUSINESS = "business";
    @XmlTransient
    public final static String BUSINESSX = "businessx";
    @XmlTransient
    public final static String AMOUNT = "amount";
    @XmlTransient
    public final static String AMOUNTONE = "amountOne";
    @XmlTransient
    public final static String AMOUNTTWO = "amountTwo";
    @XmlTransient
    public final static String AMOUNTTHREE = "amountThree";
    @XmlTransient
    public final static String COUNT = "count";
    @XmlTransient
    public final static String INVOICECOUNT = "invoiceCount";
    @XmlTransient
    public final static String MININVOICECOUNT = "minInvoiceCount";
    @XmlTransient
    public final static String ALLTRUE = "alltrue";
    @XmlTransient
    public final static String ANYTRUE = "anytrue";
    @XmlTransient
    public final static String ONEINVOICE = "oneInvoice";
    @XmlTransient
    public final static String INVOICES = "invoices";
    @XmlTransient
    public final static String HJID = "hjid";

    // No session is attached yet, so any setter that ValidationUtils.setDefaults reaches skips set
    // and invokeListeners and only clears the unknown mark and stores the value.
    public Customer() {
        super();
        ValidationUtils.setDefaults(this);
    }

    // Because @Id sits on getHjid, JPA uses property access, so the provider loads and stores
    // through these getters and setters, and their session calls run whenever a session is
    // attached.
    @Basic
    @Column(name = "NAME", length = 255)
    public String getName() {
        // clean(this) runs on every read, including the reads made by equals, hashCode and
        // toString.
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.name;
    }

    // Order matters: the unknown mark is cleared, then set receives the new value alongside the
    // still-unchanged field as the previous value, and only then is the field assigned and
    // invokeListeners called. Moving the assignment above set would hand set the new value twice.
    public void setName(String value) {
        // getMetadata itself calls clean on an attached session, so each setter calls clean before
        // set.
        getMetadata().removeUnknown("name");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "name", value, this.name);
        }
        this.name = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "name", value, this.name);
        }
    }

    @Basic
    @Column(name = "CUSTOMERTYPE", length = 255)
    public String getCustomerType() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.customerType;
    }

    // Same sequence as setName: unknown mark, set with the old value, assignment, then listeners.
    public void setCustomerType(String value) {
        getMetadata().removeUnknown("customerType");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "customerType", value, this.customerType);
        }
        this.customerType = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "customerType", value, this.customerType);
        }
    }

    // EnumType.STRING stores the constant's name, so renaming an IndustryType constant leaves
    // earlier rows holding a name that no longer maps to a constant.
    @Basic
    @Column(name = "BUSINESS", length = 255)
    @Enumerated(EnumType.STRING)
    public IndustryType getBusiness() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.business;
    }

    public void setBusiness(IndustryType value) {
        getMetadata().removeUnknown("business");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "business", value, this.business);
        }
        this.business = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "business", value, this.business);
        }
    }

    @Basic
    @Column(name = "BUSINESSX", length = 255)
    @Enumerated(EnumType.STRING)
    public IndustryType getBusinessx() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.businessx;
    }

    public void setBusinessx(IndustryType value) {
        getMetadata().removeUnknown("businessx");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "businessx", value, this.businessx);
        }
        this.businessx = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "businessx", value, this.businessx);
        }
    }

    // The column is declared with 20 digits and 10 decimals, but the Java value is a double, so it
    // holds the nearest binary value, for example 0.1 is not exact.
    @Basic
    @Column(name = "AMOUNT", precision = 20, scale = 10)
    public double getAmount() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.amount;
    }

    public void setAmount(double value) {
        getMetadata().removeUnknown("amount");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "amount", value, this.amount);
        }
        this.amount = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "amount", value, this.amount);
        }
    }

    @Basic
    @Column(name = "AMOUNTONE", precision = 20, scale = 10)
    public double getAmountOne() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.amountOne;
    }

    public void setAmountOne(double value) {
        getMetadata().removeUnknown("amountOne");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "amountOne", value, this.amountOne);
        }
        this.amountOne = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "amountOne", value, this.amountOne);
        }
    }

    @Basic
    @Column(name = "AMOUNTTWO", precision = 20, scale = 10)
    public double getAmountTwo() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.amountTwo;
    }

    public void setAmountTwo(double value) {
        getMetadata().removeUnknown("amountTwo");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "amountTwo", value, this.amountTwo);
        }
        this.amountTwo = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "amountTwo", value, this.amountTwo);
        }
    }

    @Basic
    @Column(name = "AMOUNTTHREE", precision = 20, scale = 10)
    public double getAmountThree() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.amountThree;
    }

    public void setAmountThree(double value) {
        getMetadata().removeUnknown("amountThree");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "amountThree", value, this.amountThree);
        }
        this.amountThree = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "amountThree", value, this.amountThree);
        }
    }

    // The column is COUNT_, not the field name, so schema scripts and native queries must use that
    // name.
    @Basic
    @Column(name = "COUNT_", precision = 20, scale = 0)
    public long getCount() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.count;
    }

    public void setCount(long value) {
        getMetadata().removeUnknown("count");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "count", value, this.count);
        }
        this.count = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "count", value, this.count);
        }
    }

    // Stored and read independently of getInvoices; a read here never looks at the list.
    @Basic
    @Column(name = "INVOICECOUNT", precision = 20, scale = 0)
    public long getInvoiceCount() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.invoiceCount;
    }

    public void setInvoiceCount(long value) {
        getMetadata().removeUnknown("invoiceCount");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "invoiceCount", value, this.invoiceCount);
        }
        this.invoiceCount = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "invoiceCount", value, this.invoiceCount);
        }
    }

    @Basic
    @Column(name = "MININVOICECOUNT", precision = 20, scale = 0)
    public long getMinInvoiceCount() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.minInvoiceCount;
    }

    public void setMinInvoiceCount(long value) {
        getMetadata().removeUnknown("minInvoiceCount");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "minInvoiceCount", value, this.minInvoiceCount);
        }
        this.minInvoiceCount = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "minInvoiceCount", value, this.minInvoiceCount);
        }
    }

    // Mapped as a plain boolean column; a primitive cannot be null, so a missing value loads as
    // false only if the provider allows it.
    @Basic
    @Column(name = "ALLTRUE")
    public boolean isAlltrue() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.alltrue;
    }

    public void setAlltrue(boolean value) {
        getMetadata().removeUnknown("alltrue");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "alltrue", value, this.alltrue);
        }
        this.alltrue = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "alltrue", value, this.alltrue);
        }
    }

    @Basic
    @Column(name = "ANYTRUE")
    public boolean isAnytrue() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.anytrue;
    }

    public void setAnytrue(boolean value) {
        getMetadata().removeUnknown("anytrue");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "anytrue", value, this.anytrue);
        }
        this.anytrue = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "anytrue", value, this.anytrue);
        }
    }

    // The key ONEINVOICE_CUSTOMER_HJID is a column of the CUSTOMER table; CascadeType.ALL carries
    // persist, merge, remove, refresh and detach from this customer to the referenced invoice.
    @ManyToOne(targetEntity = Invoice.class, cascade = {
        CascadeType.ALL
    })
    @JoinColumn(name = "ONEINVOICE_CUSTOMER_HJID")
    public Invoice getOneInvoice() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.oneInvoice;
    }

    public void setOneInvoice(Invoice value) {
        getMetadata().removeUnknown("oneInvoice");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "oneInvoice", value, this.oneInvoice);
        }
        this.oneInvoice = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "oneInvoice", value, this.oneInvoice);
        }
    }

    // A @JoinColumn on a one-to-many puts INVOICES_CUSTOMER_HJID in the invoice table, pointing
    // back to this customer; cascade ALL applies each entity operation to every listed invoice.
    @OneToMany(targetEntity = Invoice.class, cascade = {
        CascadeType.ALL
    })
    @JoinColumn(name = "INVOICES_CUSTOMER_HJID")
    public List<Invoice> getInvoices() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        // The getter never returns null: after setInvoices(null), the next read installs a fresh
        // empty ListeningArray.
        if (invoices == null) {
            invoices = new ListeningArray<Invoice>();
        }
        return this.invoices;
    }

    // Stores the caller's list itself, not a copy, so later changes to that list appear here
    // without passing through set or invokeListeners; any List is accepted, not only a
    // ListeningArray.
    public void setInvoices(List<Invoice> value) {
        getMetadata().removeUnknown("invoices");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "invoices", value, this.invoices);
        }
        this.invoices = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "invoices", value, this.invoices);
        }
    }

    // Compares field by field in propOrder and stops at the first pair the strategy rejects. The
    // type test comes before the identity test, so null or a non-Customer gives false, and a
    // subclass instance can equal a Customer when all fifteen values match. Each value is read
    // through its getter, so clean runs on both objects' sessions.
    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        if (!(object instanceof Customer)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        final Customer that = ((Customer) object);
        {
            String lhsName;
            lhsName = this.getName();
            String rhsName;
            rhsName = that.getName();
            // LocatorUtils.property extends the given locator, null at the top level, with the
            // field's name and value for the strategy to use.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "name", lhsName), LocatorUtils.property(thatLocator, "name", rhsName), lhsName, rhsName)) {
                return false;
            }
        }
        {
            String lhsCustomerType;
            lhsCustomerType = this.getCustomerType();
            String rhsCustomerType;
            rhsCustomerType = that.getCustomerType();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "customerType", lhsCustomerType), LocatorUtils.property(thatLocator, "customerType", rhsCustomerType), lhsCustomerType, rhsCustomerType)) {
                return false;
            }
        }
        {
            IndustryType lhsBusiness;
            lhsBusiness = this.getBusiness();
            IndustryType rhsBusiness;
            rhsBusiness = that.getBusiness();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "business", lhsBusiness), LocatorUtils.property(thatLocator, "business", rhsBusiness), lhsBusiness, rhsBusiness)) {
                return false;
            }
        }
        {
            IndustryType lhsBusinessx;
            lhsBusinessx = this.getBusinessx();
            IndustryType rhsBusinessx;
            rhsBusinessx = that.getBusinessx();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "businessx", lhsBusinessx), LocatorUtils.property(thatLocator, "businessx", rhsBusinessx), lhsBusinessx, rhsBusinessx)) {
                return false;
            }
        }
        {
            double lhsAmount;
            lhsAmount = this.getAmount();
            double rhsAmount;
            rhsAmount = that.getAmount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "amount", lhsAmount), LocatorUtils.property(thatLocator, "amount", rhsAmount), lhsAmount, rhsAmount)) {
                return false;
            }
        }
        {
            double lhsAmountOne;
            lhsAmountOne = this.getAmountOne();
            double rhsAmountOne;
            rhsAmountOne = that.getAmountOne();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "amountOne", lhsAmountOne), LocatorUtils.property(thatLocator, "amountOne", rhsAmountOne), lhsAmountOne, rhsAmountOne)) {
                return false;
            }
        }
        {
            double lhsAmountTwo;
            lhsAmountTwo = this.getAmountTwo();
            double rhsAmountTwo;
            rhsAmountTwo = that.getAmountTwo();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "amountTwo", lhsAmountTwo), LocatorUtils.property(thatLocator, "amountTwo", rhsAmountTwo), lhsAmountTwo, rhsAmountTwo)) {
                return false;
            }
        }
        {
            double lhsAmountThree;
            lhsAmountThree = this.getAmountThree();
            double rhsAmountThree;
            rhsAmountThree = that.getAmountThree();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "amountThree", lhsAmountThree), LocatorUtils.property(thatLocator, "amountThree", rhsAmountThree), lhsAmountThree, rhsAmountThree)) {
                return false;
            }
        }
        {
            long lhsCount;
            lhsCount = this.getCount();
            long rhsCount;
            rhsCount = that.getCount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "count", lhsCount), LocatorUtils.property(thatLocator, "count", rhsCount), lhsCount, rhsCount)) {
                return false;
            }
        }
        {
            long lhsInvoiceCount;
            lhsInvoiceCount = this.getInvoiceCount();
            long rhsInvoiceCount;
            rhsInvoiceCount = that.getInvoiceCount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "invoiceCount", lhsInvoiceCount), LocatorUtils.property(thatLocator, "invoiceCount", rhsInvoiceCount), lhsInvoiceCount, rhsInvoiceCount)) {
                return false;
            }
        }
        {
            long lhsMinInvoiceCount;
            lhsMinInvoiceCount = this.getMinInvoiceCount();
            long rhsMinInvoiceCount;
            rhsMinInvoiceCount = that.getMinInvoiceCount();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "minInvoiceCount", lhsMinInvoiceCount), LocatorUtils.property(thatLocator, "minInvoiceCount", rhsMinInvoiceCount), lhsMinInvoiceCount, rhsMinInvoiceCount)) {
                return false;
            }
        }
        {
            boolean lhsAlltrue;
            lhsAlltrue = this.isAlltrue();
            boolean rhsAlltrue;
            rhsAlltrue = that.isAlltrue();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "alltrue", lhsAlltrue), LocatorUtils.property(thatLocator, "alltrue", rhsAlltrue), lhsAlltrue, rhsAlltrue)) {
                return false;
            }
        }
        {
            boolean lhsAnytrue;
            lhsAnytrue = this.isAnytrue();
            boolean rhsAnytrue;
            rhsAnytrue = that.isAnytrue();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "anytrue", lhsAnytrue), LocatorUtils.property(thatLocator, "anytrue", rhsAnytrue), lhsAnytrue, rhsAnytrue)) {
                return false;
            }
        }
        {
            Invoice lhsOneInvoice;
            lhsOneInvoice = this.getOneInvoice();
            Invoice rhsOneInvoice;
            rhsOneInvoice = that.getOneInvoice();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "oneInvoice", lhsOneInvoice), LocatorUtils.property(thatLocator, "oneInvoice", rhsOneInvoice), lhsOneInvoice, rhsOneInvoice)) {
                return false;
            }
        }
        {
            // Null and empty lists both map to null, so a customer never given invoices equals one
            // holding an empty ListeningArray. The field is tested directly so that comparing does
            // not create a list.
            List<Invoice> lhsInvoices;
            lhsInvoices = ((this.invoices!= null)&&(!this.invoices.isEmpty()) ? this.getInvoices(): null);
            List<Invoice> rhsInvoices;
            rhsInvoices = ((that.invoices!= null)&&(!that.invoices.isEmpty()) ? that.getInvoices(): null);
            if (!strategy.equals(LocatorUtils.property(thisLocator, "invoices", lhsInvoices), LocatorUtils.property(thatLocator, "invoices", rhsInvoices), lhsInvoices, rhsInvoices)) {
                return false;
            }
        }
        return true;
    }

    // Uses JAXBEqualsStrategy with no locators; it agrees with hashCode() because both walk the
    // same fields in the same order.
    public boolean equals(Object object) {
        final EqualsStrategy strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    // The text is built in three steps: append writes the start marker, appendFields writes each
    // field, and append writes the end marker.
    public String toString() {
        final ToStringStrategy strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    // Returns the same buffer it was given, so a caller can keep appending to it.
    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Writes the fields in propOrder through their getters; the id, session and metadata are left
    // out, and invoices is written as null when it is absent or empty.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        {
            String theName;
            theName = this.getName();
            strategy.appendField(locator, this, "name", buffer, theName);
        }
        {
            String theCustomerType;
            theCustomerType = this.getCustomerType();
            strategy.appendField(locator, this, "customerType", buffer, theCustomerType);
        }
        {
            IndustryType theBusiness;
            theBusiness = this.getBusiness();
            strategy.appendField(locator, this, "business", buffer, theBusiness);
        }
        {
            IndustryType theBusinessx;
            theBusinessx = this.getBusinessx();
            strategy.appendField(locator, this, "businessx", buffer, theBusinessx);
        }
        {
            double theAmount;
            theAmount = this.getAmount();
            strategy.appendField(locator, this, "amount", buffer, theAmount);
        }
        {
            double theAmountOne;
            theAmountOne = this.getAmountOne();
            strategy.appendField(locator, this, "amountOne", buffer, theAmountOne);
        }
        {
            double theAmountTwo;
            theAmountTwo = this.getAmountTwo();
            strategy.appendField(locator, this, "amountTwo", buffer, theAmountTwo);
        }
        {
            double theAmountThree;
            theAmountThree = this.getAmountThree();
            strategy.appendField(locator, this, "amountThree", buffer, theAmountThree);
        }
        {
            long theCount;
            theCount = this.getCount();
            strategy.appendField(locator, this, "count", buffer, theCount);
        }
        {
            long theInvoiceCount;
            theInvoiceCount = this.getInvoiceCount();
            strategy.appendField(locator, this, "invoiceCount", buffer, theInvoiceCount);
        }
        {
            long theMinInvoiceCount;
            theMinInvoiceCount = this.getMinInvoiceCount();
            strategy.appendField(locator, this, "minInvoiceCount", buffer, theMinInvoiceCount);
        }
        {
            boolean theAlltrue;
            theAlltrue = this.isAlltrue();
            strategy.appendField(locator, this, "alltrue", buffer, theAlltrue);
        }
        {
            boolean theAnytrue;
            theAnytrue = this.isAnytrue();
            strategy.appendField(locator, this, "anytrue", buffer, theAnytrue);
        }
        {
            Invoice theOneInvoice;
            theOneInvoice = this.getOneInvoice();
            strategy.appendField(locator, this, "oneInvoice", buffer, theOneInvoice);
        }
        {
            List<Invoice> theInvoices;
            theInvoices = ((this.invoices!= null)&&(!this.invoices.isEmpty()) ? this.getInvoices(): null);
            strategy.appendField(locator, this, "invoices", buffer, theInvoices);
        }
        return buffer;
    }

    // Starts at 1 and passes each field's value and the running code to the strategy, in the same
    // order as equals, so reordering the blocks changes the result. The fields left out of equals
    // are left out here too, which keeps equal customers at equal hash codes.
    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        int currentHashCode = 1;
        {
            String theName;
            theName = this.getName();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "name", theName), currentHashCode, theName);
        }
        {
            String theCustomerType;
            theCustomerType = this.getCustomerType();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "customerType", theCustomerType), currentHashCode, theCustomerType);
        }
        {
            IndustryType theBusiness;
            theBusiness = this.getBusiness();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "business", theBusiness), currentHashCode, theBusiness);
        }
        {
            IndustryType theBusinessx;
            theBusinessx = this.getBusinessx();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "businessx", theBusinessx), currentHashCode, theBusinessx);
        }
        {
            double theAmount;
            theAmount = this.getAmount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "amount", theAmount), currentHashCode, theAmount);
        }
        {
            double theAmountOne;
            theAmountOne = this.getAmountOne();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "amountOne", theAmountOne), currentHashCode, theAmountOne);
        }
        {
            double theAmountTwo;
            theAmountTwo = this.getAmountTwo();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "amountTwo", theAmountTwo), currentHashCode, theAmountTwo);
        }
        {
            double theAmountThree;
            theAmountThree = this.getAmountThree();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "amountThree", theAmountThree), currentHashCode, theAmountThree);
        }
        {
            long theCount;
            theCount = this.getCount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "count", theCount), currentHashCode, theCount);
        }
        {
            long theInvoiceCount;
            theInvoiceCount = this.getInvoiceCount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "invoiceCount", theInvoiceCount), currentHashCode, theInvoiceCount);
        }
        {
            long theMinInvoiceCount;
            theMinInvoiceCount = this.getMinInvoiceCount();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "minInvoiceCount", theMinInvoiceCount), currentHashCode, theMinInvoiceCount);
        }
        {
            boolean theAlltrue;
            theAlltrue = this.isAlltrue();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "alltrue", theAlltrue), currentHashCode, theAlltrue);
        }
        {
            boolean theAnytrue;
            theAnytrue = this.isAnytrue();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "anytrue", theAnytrue), currentHashCode, theAnytrue);
        }
        {
            Invoice theOneInvoice;
            theOneInvoice = this.getOneInvoice();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "oneInvoice", theOneInvoice), currentHashCode, theOneInvoice);
        }
        {
            List<Invoice> theInvoices;
            // The null-or-empty mapping matches equals, so the two customers from the equals
            // example also hash alike.
            theInvoices = ((this.invoices!= null)&&(!this.invoices.isEmpty()) ? this.getInvoices(): null);
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "invoices", theInvoices), currentHashCode, theInvoices);
        }
        return currentHashCode;
    }

    // The mutable fields feed the hash, so a customer changed while held in a HashSet or as a
    // HashMap key is no longer found there.
    public int hashCode() {
        final HashCodeStrategy strategy = JAXBHashCodeStrategy.INSTANCE;
        return hashCode(null, strategy);
    }

    // Generation AUTO leaves the key strategy to the provider; the value stays null until the
    // provider assigns it on persist, unless setHjid is called first.
    @Id
    @Column(name = "HJID")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getHjid() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.hjid;
    }

    // Goes through the same session sequence as the value setters, although hjid is not among the
    // compared fields.
    public void setHjid(Long value) {
        getMetadata().removeUnknown("hjid");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "hjid", value, this.hjid);
        }
        this.hjid = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "hjid", value, this.hjid);
        }
    }

    // @Transient keeps the metadata out of the table; the clean call here is also the first
    // session call each property setter makes.
    @Transient
    public ObjectMetadata getMetadata() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        if (m_metadata == null) {
            m_metadata = new ObjectMetadata();
        }
        return m_metadata;
    }

    // Attaching or replacing a session does not call clean or replay earlier values, so changes
    // made before attachment were never reported through set. Passing null detaches it.
    @XmlTransient
    public void setValidationSession(ValidationSession validationSession) {
        m_validationSession = validationSession;
    }

}
