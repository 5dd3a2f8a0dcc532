/*
 * The base of every kind of item an order holds, mapped to XML, to the ORDERITEM table and to the
 * validation engine. It holds the session, the metadata and the generated key that the item kinds
 * inherit; each kind's own table joins this one.
 */
package nz.co.renvilin.base;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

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

/**
 * <p>Java class for OrderItem complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderItem")
@Entity(name="OrderItem")
@Table(name="ORDERITEM")
@Inheritance(strategy=InheritanceType.JOINED)
public class OrderItem
    implements Serializable, ValidationObject, Equals, HashCode, ToString
{

    /**
     * The generated key, written to XML as the Hjid attribute; its JPA id mapping sits on the
     * getter.
     */
    @XmlAttribute(name = "Hjid")
    protected Long hjid;
    /**
     * Null until a session binds this item, and while null every getter and setter skips the
     * session calls.
     */
    @XmlTransient
    protected ValidationSession m_validationSession;
    @XmlTransient
    protected ObjectMetadata m_metadata;
    /**
     * Must match the bean property name Introspector derives from getHjid and setHjid, since
     * ObjectMetadata keys its ProxyFields and unknown marks by that name.
     */
    @XmlTransient
    public final static String HJID = "hjid";

    public OrderItem() {
        super();
        // setDefaults reads the properties of getClass(), so a Drink gets Drink's property set,
        // and marks hjid unknown because it is not a List.
        ValidationUtils.setDefaults(this);
    }

    /**
     * Gets the value of the hjid property.
     * 
     */
    @Id
    @Column(name="HJID")
    @GeneratedValue(strategy=GenerationType.AUTO)
    public Long getHjid() {
        if (m_validationSession != null) {m_validationSession.clean(this);};
        return hjid;
    }

    /**
     * Sets the value of the hjid property.
     * 
     */
    public void setHjid(Long value) {
            // Clearing the mark before calling set lets a refusal restore it: removeUnknown
            // journals re-adding the mark, and a refused check in set replays the journal before
            // hjid is written.
            getMetadata().removeUnknown(HJID);
        // Called while hjid still holds the old value, so the session can journal restoring it; a
        // ConstraintViolationException here leaves hjid unchanged.
        if (m_validationSession != null) {m_validationSession.set( this, HJID, value, hjid);};
        this.hjid = value;
        // By now hjid equals value. If what follows is refused, the undo calls this setter again
        // with the old value, and set and invokeListeners return at once while the session is
        // undoing.
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, HJID, value, hjid);};
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        // hjid and the session are not compared, so this only checks the kind of object.
        if (!(object instanceof OrderItem)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy strategy = JAXBEqualsStrategy.INSTANCE;
        return equals(null, null, object, strategy);
    }

    @Override
    public String toString() {
        final ToStringStrategy strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        append(null, buffer, strategy);
        return buffer.toString();
    }

    public StringBuilder append(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        strategy.appendStart(locator, this, buffer);
        appendFields(locator, buffer, strategy);
        strategy.appendEnd(locator, this, buffer);
        return buffer;
    }

    /**
     * Appends nothing, so toString gives only the strategy's start and end markers.
     */
    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        return buffer;
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        int currentHashCode = 1;
        // Every OrderItem hashes to 1, which is consistent with equals accepting any OrderItem.
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy strategy = JAXBHashCodeStrategy.INSTANCE;
        return this.hashCode(null, strategy);
    }

    @Transient
    public ObjectMetadata getMetadata() {
        if (m_validationSession != null) {m_validationSession.clean(this);};
        // Created on first call, which the constructor makes through setDefaults.
        if (m_metadata == null) {
            m_metadata = new ObjectMetadata();
        }
        return m_metadata;
    }

    @XmlTransient
    public void setValidationSession(ValidationSession validationSession) {
        // ValidationSession.bind calls this before handing the metadata the session; with no
        // getter it is not a bean property.
        this.m_validationSession = validationSession;
    }

}
