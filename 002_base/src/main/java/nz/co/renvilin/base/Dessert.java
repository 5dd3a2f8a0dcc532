/*
 * A dessert order item: everything it holds comes from OrderItem, and its table joins ORDERITEM.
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
 * <p>Java class for Dessert complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dessert")
@Entity(name="Dessert")
@Table(name="DESSERT")
public class Dessert
    extends OrderItem
    implements Serializable, ValidationObject, Equals, HashCode, ToString
{

}
