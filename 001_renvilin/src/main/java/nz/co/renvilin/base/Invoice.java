/*
 * Holds a record with three text identifiers, two double amounts, two calendar dates, a day count
 * and a flag, stored in INVOICE and keyed by a generated hjid. Every accessor can route through an
 * optional ValidationSession. Getters let the session clean the object before reading. Setters
 * clear the property in the metadata, report the change, store it and then fire the session's
 * listeners. The session stays null until setValidationSession is called, and each hook is skipped
 * while it is null. Equality, hashing and toString walk the nine XML properties in one fixed order
 * through jaxb2-commons strategies and leave out hjid, the session and the metadata.
 */
package nz.co.renvilin.base;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import nz.co.renvilin.validationengine.ObjectMetadata;
import nz.co.renvilin.validationengine.ValidationObject;
import nz.co.renvilin.validationengine.ValidationSession;
import nz.co.renvilin.validationengine.ValidationUtils;
import nz.co.renvilin.validationengine.annotations.Digits;
import nz.co.renvilin.validationengine.annotations.Label;
import nz.co.renvilin.validationengine.annotations.Range;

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
 * JAXB binds the fields directly, so unmarshalling fills them without any session hooks. JPA
 * annotations sit on the getters, so the persistence provider uses property access and goes
 * through the accessors instead. Under JOINED inheritance a subclass's own columns go to a
 * separate table that is joined to INVOICE by the key.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Invoice", propOrder = {
    "id",
    "parentid",
    "description",
    "amount",
    "outstanding",
    "date",
    "revisedDate",
    "days",
    "testBoolean"
})
@Entity(name = "Invoice")
@Table(name = "INVOICE")
@Inheritance(strategy = InheritanceType.JOINED)
public class Invoice
    implements Serializable, ValidationObject, Equals, HashCode, ToString
{

    // Required in XML, but only a plain column; the database key is hjid.
    @XmlElement(required = true)
    protected String id;
    @XmlElement(required = true)
    protected String parentid;
    @XmlElement(required = true)
    protected String description;
    // Primitive, so it is never null; an unset value reads as 0 or false unless the constructor's
    // setDefaults call assigns one.
    protected double amount;
    protected double outstanding;
    // Declared as type String with an xs:date schema type; Adapter2 converts between that text and
    // the Date held here.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter2 .class)
    @XmlSchemaType(name = "date")
    protected Date date;
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(Adapter2 .class)
    @XmlSchemaType(name = "date")
    protected Date revisedDate;
    protected long days;
    protected boolean testBoolean;
    // Bound as the XML attribute Hjid rather than as an element, which is why it is absent from
    // propOrder; it also serves as the generated database key.
    @XmlAttribute(name = "Hjid")
    protected Long hjid;
    // Null means no session is attached, and every accessor then skips its hook calls;
    // XML-transient, so it is never written.
    @XmlTransient
    protected ValidationSession m_validationSession;
    // Created on demand by getMetadata. Only getters are mapped under property access, and that
    // getter is @Transient, so this gets neither a column nor an XML element.
    @XmlTransient
    protected ObjectMetadata m_metadata;
    // Property-name constants equal to the literals passed to the session and the locators; being
    // static, they get no JPA or XML mapping.
    @XmlTransient
    public final static String ID = "id";
    @XmlTransient
    public final static String PARENTID = "parentid";
    @XmlTransient
    public final static String DESCRIPTION = "description";
    @XmlTransient
    public final static String AMOUNT = "amount";
    @XmlTransient
    public final static String OUTSTANDING = "outstanding";
    @XmlTransient
    public final static String DATE = "date";
    @XmlTransient
    public final static String REVISEDDATE = "revisedDate";
    @XmlTransient
    public final static String DAYS = "days";
    @XmlTransient
    public final static String TESTBOOLEAN = "testBoolean";
    @XmlTransient
    public final static String HJID = "hjid";

    public Invoice() {
        super();              
        // Runs while m_validationSession is still null, so any accessor it reaches takes the
        // no-session path.
        ValidationUtils.setDefaults(this);
    }

    @Basic
    @Column(name = "ID", length = 255)
    public String getId() {
        if (m_validationSession!= null) {
            // Lets an attached session clean the object before the value is read; the same guard
            // opens every getter in this class.
            m_validationSession.clean(this);
        }
        return this.id;
    }

    public void setId(String value) {
        // With a session attached this first triggers clean(this) through getMetadata, then set.
        // Without a session it still creates the metadata object on the first set.
        getMetadata().removeUnknown("id");
        if (m_validationSession!= null) {
            // The session receives the new value and the old one while the field still holds the
            // old value, so it sees the change before the store.
            m_validationSession.set(this, "id", value, this.id);
        }
        this.id = value;
        if (m_validationSession!= null) {
            // Listeners are invoked after the store, when this.id already equals value.
            m_validationSession.invokeListeners(this, "id", value, this.id);
        }
    }

    @Basic
    @Column(name = "PARENTID", length = 255)
    public String getParentid() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.parentid;
    }

    public void setParentid(String value) {
        getMetadata().removeUnknown("parentid");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "parentid", value, this.parentid);
        }
        this.parentid = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "parentid", value, this.parentid);
        }
    }

    @Label(labelName = "Description")
    @Basic
    @Column(name = "DESCRIPTION", length = 255)
    public String getDescription() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.description;
    }

    public void setDescription(String value) {
        getMetadata().removeUnknown("description");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "description", value, this.description);
        }
        this.description = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "description", value, this.description);
        }
    }

    // Declares a label, at most 8 integer and 2 fraction digits, and an inclusive range of 100 to
    // 1000. The setter has no check of its own. The column allows 20 digits with 10 after the
    // point, which is wider than the declared digits.
    @Label(labelName = "Amount")
    @Digits(integerDigits = "8", fractionalDigits = "2")
    @Range(maxInclusive = "1000", minInclusive = "100")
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
            // The double is boxed for the session call, so the session sees a Double for both
            // arguments.
            m_validationSession.set(this, "amount", value, this.amount);
        }
        this.amount = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "amount", value, this.amount);
        }
    }

    @Label(labelName = "Outstanding")
    @Basic
    @Column(name = "OUTSTANDING", precision = 20, scale = 10)
    public double getOutstanding() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.outstanding;
    }

    public void setOutstanding(double value) {
        getMetadata().removeUnknown("outstanding");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "outstanding", value, this.outstanding);
        }
        this.outstanding = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "outstanding", value, this.outstanding);
        }
    }

    // The column is named DATE_ instead of DATE, and TemporalType.DATE maps it to an SQL DATE,
    // which holds a calendar day with no time of day.
    @Label(labelName = "Date")
    @Basic
    @Column(name = "DATE_")
    @Temporal(TemporalType.DATE)
    public Date getDate() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.date;
    }

    public void setDate(Date value) {
        getMetadata().removeUnknown("date");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "date", value, this.date);
        }
        this.date = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "date", value, this.date);
        }
    }

    // Same mapping as date: a day-only column, with the property name revisedDate used as its
    // label.
    @Label(labelName = "revisedDate")
    @Basic
    @Column(name = "REVISEDDATE")
    @Temporal(TemporalType.DATE)
    public Date getRevisedDate() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.revisedDate;
    }

    public void setRevisedDate(Date value) {
        getMetadata().removeUnknown("revisedDate");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "revisedDate", value, this.revisedDate);
        }
        this.revisedDate = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "revisedDate", value, this.revisedDate);
        }
    }

    // The declared range is the whole long range, -9223372036854775808 to 9223372036854775807, so
    // every long value satisfies it. Precision 20 with scale 0 fits the 19 digits such a value can
    // have.
    @Label(labelName = "Days")
    @Basic
    @Column(name = "DAYS", precision = 20, scale = 0)
    @Range(maxInclusive = "9223372036854775807", minInclusive = "-9223372036854775808")
    public long getDays() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.days;
    }

    public void setDays(long value) {
        getMetadata().removeUnknown("days");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "days", value, this.days);
        }
        this.days = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "days", value, this.days);
        }
    }

    // The is-prefixed getter makes the bean property testBoolean, and that is the name JPA maps to
    // TESTBOOLEAN.
    @Label(labelName = "testBoolean")
    @Basic
    @Column(name = "TESTBOOLEAN")
    public boolean isTestBoolean() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.testBoolean;
    }

    public void setTestBoolean(boolean value) {
        getMetadata().removeUnknown("testBoolean");
        if (m_validationSession!= null) {
            m_validationSession.set(this, "testBoolean", value, this.testBoolean);
        }
        this.testBoolean = value;
        if (m_validationSession!= null) {
            m_validationSession.invokeListeners(this, "testBoolean", value, this.testBoolean);
        }
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        // The type check comes before the identity check, so null returns false here.
        if (!(object instanceof Invoice)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Properties are compared in propOrder order, and the first mismatch returns false, so
        // getters for later properties are not called. hjid is never compared, so two rows with
        // different keys but equal fields are equal.
        final Invoice that = ((Invoice) object);
        {
            String lhsId;
            lhsId = this.getId();
            String rhsId;
            rhsId = that.getId();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "id", lhsId), LocatorUtils.property(thatLocator, "id", rhsId), lhsId, rhsId)) {
                return false;
            }
        }
        {
            String lhsParentid;
            lhsParentid = this.getParentid();
            String rhsParentid;
            rhsParentid = that.getParentid();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "parentid", lhsParentid), LocatorUtils.property(thatLocator, "parentid", rhsParentid), lhsParentid, rhsParentid)) {
                return false;
            }
        }
        {
            String lhsDescription;
            lhsDescription = this.getDescription();
            String rhsDescription;
            rhsDescription = that.getDescription();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "description", lhsDescription), LocatorUtils.property(thatLocator, "description", rhsDescription), lhsDescription, rhsDescription)) {
                return false;
            }
        }
        {
            double lhsAmount;
            lhsAmount = this.getAmount();
            double rhsAmount;
            rhsAmount = that.getAmount();
            // Doubles are compared by the strategy on their boxed values rather than with ==.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "amount", lhsAmount), LocatorUtils.property(thatLocator, "amount", rhsAmount), lhsAmount, rhsAmount)) {
                return false;
            }
        }
        {
            double lhsOutstanding;
            lhsOutstanding = this.getOutstanding();
            double rhsOutstanding;
            rhsOutstanding = that.getOutstanding();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "outstanding", lhsOutstanding), LocatorUtils.property(thatLocator, "outstanding", rhsOutstanding), lhsOutstanding, rhsOutstanding)) {
                return false;
            }
        }
        {
            Date lhsDate;
            lhsDate = this.getDate();
            Date rhsDate;
            rhsDate = that.getDate();
            // Dates go through the strategy as objects, so two null dates pass this step.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "date", lhsDate), LocatorUtils.property(thatLocator, "date", rhsDate), lhsDate, rhsDate)) {
                return false;
            }
        }
        {
            Date lhsRevisedDate;
            lhsRevisedDate = this.getRevisedDate();
            Date rhsRevisedDate;
            rhsRevisedDate = that.getRevisedDate();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "revisedDate", lhsRevisedDate), LocatorUtils.property(thatLocator, "revisedDate", rhsRevisedDate), lhsRevisedDate, rhsRevisedDate)) {
                return false;
            }
        }
        {
            long lhsDays;
            lhsDays = this.getDays();
            long rhsDays;
            rhsDays = that.getDays();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "days", lhsDays), LocatorUtils.property(thatLocator, "days", rhsDays), lhsDays, rhsDays)) {
                return false;
            }
        }
        {
            boolean lhsTestBoolean;
            lhsTestBoolean = this.isTestBoolean();
            boolean rhsTestBoolean;
            rhsTestBoolean = that.isTestBoolean();
            if (!strategy.equals(LocatorUtils.property(thisLocator, "testBoolean", lhsTestBoolean), LocatorUtils.property(thatLocator, "testBoolean", rhsTestBoolean), lhsTestBoolean, rhsTestBoolean)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy strategy = JAXBEqualsStrategy.INSTANCE;
        // Delegates with null locators and the shared JAXB strategy instance; hjid plays no part.
        return equals(null, null, object, strategy);
    }

    public String toString() {
        final ToStringStrategy strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // The text is built by append, with a null locator.
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        // The strategy writes the start and end markers around whatever appendFields writes, so a
        // subclass that extends appendFields adds its fields inside the same markers.
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    // Written in the same order that equals and hashCode use; hjid and the session state are left
    // out.
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        {
            String theId;
            theId = this.getId();
            strategy.appendField(locator, this, "id", buffer, theId);
        }
        {
            String theParentid;
            theParentid = this.getParentid();
            strategy.appendField(locator, this, "parentid", buffer, theParentid);
        }
        {
            String theDescription;
            theDescription = this.getDescription();
            strategy.appendField(locator, this, "description", buffer, theDescription);
        }
        {
            double theAmount;
            theAmount = this.getAmount();
            strategy.appendField(locator, this, "amount", buffer, theAmount);
        }
        {
            double theOutstanding;
            theOutstanding = this.getOutstanding();
            strategy.appendField(locator, this, "outstanding", buffer, theOutstanding);
        }
        {
            Date theDate;
            theDate = this.getDate();
            strategy.appendField(locator, this, "date", buffer, theDate);
        }
        {
            Date theRevisedDate;
            theRevisedDate = this.getRevisedDate();
            strategy.appendField(locator, this, "revisedDate", buffer, theRevisedDate);
        }
        {
            long theDays;
            theDays = this.getDays();
            strategy.appendField(locator, this, "days", buffer, theDays);
        }
        {
            boolean theTestBoolean;
            theTestBoolean = this.isTestBoolean();
            strategy.appendField(locator, this, "testBoolean", buffer, theTestBoolean);
        }
        return buffer;
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        // Seed is 1, and the strategy folds each property into the running value in turn, so
        // reordering these blocks changes every hash. A subclass that starts from super.hashCode
        // builds on this result.
        int currentHashCode = 1;
        {
            String theId;
            theId = this.getId();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "id", theId), currentHashCode, theId);
        }
        {
            String theParentid;
            theParentid = this.getParentid();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "parentid", theParentid), currentHashCode, theParentid);
        }
        {
            String theDescription;
            theDescription = this.getDescription();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description", theDescription), currentHashCode, theDescription);
        }
        {
            double theAmount;
            theAmount = this.getAmount();
            // Primitive values are boxed before being handed to the strategy, just as in equals.
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "amount", theAmount), currentHashCode, theAmount);
        }
        {
            double theOutstanding;
            theOutstanding = this.getOutstanding();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "outstanding", theOutstanding), currentHashCode, theOutstanding);
        }
        {
            Date theDate;
            theDate = this.getDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "date", theDate), currentHashCode, theDate);
        }
        {
            Date theRevisedDate;
            theRevisedDate = this.getRevisedDate();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "revisedDate", theRevisedDate), currentHashCode, theRevisedDate);
        }
        {
            long theDays;
            theDays = this.getDays();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "days", theDays), currentHashCode, theDays);
        }
        {
            boolean theTestBoolean;
            theTestBoolean = this.isTestBoolean();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "testBoolean", theTestBoolean), currentHashCode, theTestBoolean);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy strategy = JAXBHashCodeStrategy.INSTANCE;
        return hashCode(null, strategy);
    }

    // Long, so it can be null until the provider assigns a value on persist using
    // GenerationType.AUTO. Because of property access, the provider writes the key back through
    // setHjid and its session hooks.
    @Id
    @Column(name = "HJID")
    @GeneratedValue(strategy = GenerationType.AUTO)
    public Long getHjid() {
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.hjid;
    }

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

    @XmlTransient
    public void setValidationSession(ValidationSession validationSession) {
        m_validationSession = validationSession;
    }

}
