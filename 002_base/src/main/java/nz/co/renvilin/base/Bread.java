/*
 * Holds the grain of a bread order item and maps it to XML, to the BREAD table and to the
 * validation engine. Everything else comes from OrderItem. Reads go through getGrain, which first
 * passes the object to the inherited validation session's clean. Writes go through setGrain, which
 * clears the property in the metadata and then calls the session before and after assigning.
 * equals, hashCode and toString use the jaxb2-commons strategy pattern: each first hands
 * OrderItem's state to the superclass and then folds in grain, so the three stay consistent.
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
import nz.co.renvilin.validationengine.annotations.ChoiceList;
import nz.co.renvilin.validationengine.annotations.Label;
import nz.co.renvilin.validationengine.annotations.Length;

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
 * <p>Java class for Bread complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Bread", propOrder = {
    "grain"
})
@Entity(name="Bread")
@Table(name="BREAD")
public class Bread
    extends OrderItem
    implements Serializable, ValidationObject, Equals, HashCode, ToString
{

    // Required in the XML form; a null value still survives in memory and is only caught where the
    // XML or validation rules check it.
    @XmlElement(required = true)
    protected String grain;
    // Property name passed to the session and the metadata, and used as the locator name. It must
    // match the field name and the XML element name "grain".
    @XmlTransient
    public final static String GRAIN = "grain";

    /**
     * Gets the value of the grain property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    @Label(labelName = "Grain")
    @ChoiceList(name = "Grains")
    @Basic
    @Column(name="GRAIN", length=20)
    @Length(minLength="0", maxLength="20")
    public String getGrain() {
        // The Length annotation (0 to 20) matches the column length of 20. The choice list is only
        // named here; its entries are defined elsewhere. When a session is attached, every read,
        // including those made by equals and hashCode, first passes through clean.
        if (m_validationSession != null) {m_validationSession.clean(this);};
        return grain;
    }

    /**
     * Sets the value of the grain property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGrain(String value) {
            // Runs even when no session is attached, so removeUnknown is called on every write.
            getMetadata().removeUnknown(GRAIN);
        // Called before the field changes, so the session receives both the incoming value and the
        // current one.
        if (m_validationSession != null) {m_validationSession.set( this, GRAIN, value, grain);};
        this.grain = value;
        // Listeners run only after the assignment, so they observe the object already holding the
        // new grain.
        if (m_validationSession != null) {m_validationSession.invokeListeners( this, GRAIN, value, grain);};
    }

    public boolean equals(ObjectLocator thisLocator, ObjectLocator thatLocator, Object object, EqualsStrategy strategy) {
        // instanceof is false for null, so equals(null) returns false without reaching the locator
        // code.
        if (!(object instanceof Bread)) {
            return false;
        }
        if (this == object) {
            return true;
        }
        // Inherited state is compared first. A mismatch there returns before grain is read.
        if (!super.equals(thisLocator, thatLocator, object, strategy)) {
            return false;
        }
        final Bread that = ((Bread) object);
        {
            String lhsGrain;
            lhsGrain = this.getGrain();
            String rhsGrain;
            rhsGrain = that.getGrain();
            // The strategy decides String equality, including the case where both sides are null.
            // The property locators only label the comparison path.
            if (!strategy.equals(LocatorUtils.property(thisLocator, "grain", lhsGrain), LocatorUtils.property(thatLocator, "grain", rhsGrain), lhsGrain, rhsGrain)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object object) {
        final EqualsStrategy strategy = JAXBEqualsStrategy.INSTANCE;
        // Starts with no root locator, using the shared JAXB equals strategy.
        return equals(null, null, object, strategy);
    }

    @Override
    public String toString() {
        final ToStringStrategy strategy = JAXBToStringStrategy.INSTANCE;
        final StringBuilder buffer = new StringBuilder();
        // Builds the text through append so that nested objects using the same strategy format
        // consistently.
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
        // Superclass fields are written first, so grain always appears last in the output.
        super.appendFields(locator, buffer, strategy);
        {
            String theGrain;
            theGrain = this.getGrain();
            strategy.appendField(locator, this, "grain", buffer, theGrain);
        }
        return buffer;
    }

    public int hashCode(ObjectLocator locator, HashCodeStrategy strategy) {
        // Seeds the hash with OrderItem's result and then mixes in grain. Two breads that differ
        // only in grain therefore usually hash differently.
        int currentHashCode = super.hashCode(locator, strategy);
        {
            String theGrain;
            theGrain = this.getGrain();
            currentHashCode = strategy.hashCode(LocatorUtils.property(locator, "grain", theGrain), currentHashCode, theGrain);
        }
        return currentHashCode;
    }

    @Override
    public int hashCode() {
        final HashCodeStrategy strategy = JAXBHashCodeStrategy.INSTANCE;
        // Uses the same strategy family as equals, keeping equal objects' hashes equal.
        return this.hashCode(null, strategy);
    }

}
