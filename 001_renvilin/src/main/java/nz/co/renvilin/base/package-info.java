/**
 * Puts every type in this package in one XML namespace, with qualified local elements.
 */
@XmlSchema(namespace = "http://www.example.org/sandbox", elementFormDefault = XmlNsForm.QUALIFIED)
package nz.co.renvilin.base;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
