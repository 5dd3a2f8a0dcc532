package nz.co.renvilin.base;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The type of the Session root element that ObjectFactory creates.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Session")
public class Session
    implements Serializable
{

}
