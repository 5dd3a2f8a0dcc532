/*
 * A type of the pizza-order schema that ObjectFactory creates; it holds nothing.
 */
package nz.co.renvilin.base;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Preference complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Preference")
public class Preference
    implements Serializable
{

}
