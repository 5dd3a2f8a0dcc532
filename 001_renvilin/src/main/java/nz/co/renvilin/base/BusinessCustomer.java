/*
 * Extends Customer with one text property, description1, which is stored in its own column and
 * bound as an XML element. It adds that property to the inherited equality, hashing and
 * string-building chains. A getter asks any attached validation session to clean the object before
 * returning. A setter reports the change to the session both before and after storing it. In the
 * comparison, hash and text methods the superclass version runs first, so description1 is always
 * handled after Customer's properties.
 */
package nz.co.renvilin.base;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

import nz.co.renvilin.validationengine.ValidationObject;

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
 * JAXB reads and writes the field directly, so unmarshalling never passes through the session
 * calls in the accessors. propOrder lists only description1 because JAXB emits the superclass's
 * elements ahead of a subclass's own.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessCustomer", propOrder = {
    "description1"
})
@Entity(name = "BusinessCustomer")
@Table(name = "BUSINESSCUSTOMER")
public class BusinessCustomer
    extends Customer
    implements Serializable, ValidationObject, Equals, HashCode, ToString
{

    @XmlElement(required = true)
    protected String description1;
    // Static and XML-transient; holds the same literal that the setter and locators pass as the
    // property name.
    @XmlTransient
    public final static String DESCRIPTION1 = "description1";

    @Basic
    @Column(name = "DESCRIPTION1", length = 255)
    public String getDescription1() {
        // m_validationSession is inherited from the superclass; while it is null the getter is a
        // plain field read.
        if (m_validationSession!= null) {
            m_validationSession.clean(this);
        }
        return this.description1;
    }

    public void setDescription1(String value) {
        // getMetadata is reached on every set, with or without a session, and it is reached before
        // the session sees the change.
        getMetadata().removeUnknown("description1");
        if (m_validationSession!= null) {
            // The session gets the incoming value and the current one while the field still holds
            // the old value.
            m_validationSession.set(this, "description1", value, this.description1);
        }
        this.description1 = value;
        if (m_validationSession!= null) {
            // Listeners run only after the field has been updated.
            m_validationSession.invokeListeners(this, "description1", value, this.description1);
        }
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        if (!(object instanceof BusinessCustomer)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Customer's properties are compared first, and any difference there returns false before
        // description1 is read.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final BusinessCustomer that = ((BusinessCustomer) object);
        {
            String lhsDescription1;
            lhsDescription1 = this.getDescription1();
            String rhsDescription1;
            rhsDescription1 = that.getDescription1();
            // Both sides are read through getDescription1, so an attached session is asked to
            // clean each object during the comparison.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "description1", lhsDescription1), LocatorUtils.property(thatLocator, "description1", rhsDescription1), lhsDescription1, rhsDescription1)) {
                return false;
            }
        }
        return true;
    }

    public boolean equals(Object object) {
        final EqualsStrategy strategy = JAXBEqualsStrategy.INSTANCE;
        // Because of the instanceof guard, a plain Customer passed here yields false without
        // reaching the strategy.
        return ((object instanceof BusinessCustomer)&&equals(null, null, object, strategy));
    }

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

    public StringBuilder appendFields(ObjectLocator locator, StringBuilder buffer, ToStringStrategy strategy) {
        // The superclass fields are written first, so description1 always appears last in the
        // text.
        super.appendFields(locator, buffer, strategy);
        {
            String theDescription1;
            theDescription1 = this.getDescription1();
            strategy.appendField(locator, this, "description1", buffer, theDescription1);
        }
        return buffer;
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        // Starts from Customer's hash and folds description1 in last, the same order that equals
        // uses.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            String theDescription1;
            theDescription1 = this.getDescription1();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "description1", theDescription1), currentHashCode, theDescription1);
        }
        return currentHashCode;
    }

    public int hashCode() {
        final HashCodeStrategy strategy = JAXBHashCodeStrategy.INSTANCE;
        return hashCode(null, strategy);
    }

}
