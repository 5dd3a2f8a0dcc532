/*
 * A drink order item: everything it holds comes from OrderItem, and its table joins ORDERITEM.
 */
package nz.co.renvilin.base;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

import nz.co.renvilin.validationengine.ValidationObject;

import org.jvnet.jaxb2_commons.lang.Equals;
import org.jvnet.jaxb2_commons.lang.HashCode;
import org.jvnet.jaxb2_commons.lang.ToString;

/**
 * <p>Java class for Drink complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Drink")
@Entity(name="Drink")
@Table(name="DRINK")
public class Drink
    extends OrderItem
    implements Serializable, ValidationObject, Equals, HashCode, ToString
{

}
