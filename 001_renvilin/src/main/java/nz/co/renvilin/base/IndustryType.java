/*
 * Fixed set of three industry codes, each bound to XML as the text given to its constant; value()
 * returns that text and fromValue maps text back to a constant.
 */
package nz.co.renvilin.base;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "IndustryType")
@XmlEnum
public enum IndustryType {

    @XmlEnumValue("Ag")
    AG("Ag"),
    @XmlEnumValue("fish")
    FISH("fish"),
    @XmlEnumValue("finance")
    FINANCE("finance");
    private final String value;

    IndustryType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static IndustryType fromValue(String v) {
        for (IndustryType c: IndustryType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        // Matching is exact and case-sensitive, so "Fish", "ag" or null reach this throw.
        throw new IllegalArgumentException(v);
    }

}
