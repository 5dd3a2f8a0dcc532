/*
 * Maps the fixed set of order item kinds to the exact strings used in XML. fromValue turns a
 * string back into a constant by comparing it with each stored value.
 */
package nz.co.renvilin.base;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ItemType.
 * 
 */
@XmlType(name = "ItemType")
@XmlEnum
public enum ItemType {

    @XmlEnumValue("Pizza")
    PIZZA("Pizza"),
    @XmlEnumValue("Drink")
    DRINK("Drink"),
    @XmlEnumValue("Bread")
    BREAD("Bread"),
    @XmlEnumValue("Extra")
    EXTRA("Extra"),
    @XmlEnumValue("Dessert")
    DESSERT("Dessert");
    private final String value;

    ItemType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive: "Drink" gives DRINK, while "drink" or "DRINK" throw
     * IllegalArgumentException. A null argument never matches, so it also throws.
     */
    public static ItemType fromValue(String v) {
        for (ItemType c: ItemType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
