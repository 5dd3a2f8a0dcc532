package org.w3._2001.xmlschema;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Binds an xs:date, written yyyy-MM-dd, to a Date at the start of that day.
 */
public class Adapter2
    extends XmlAdapter<String, Date>
{

    public Date unmarshal(String value) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(value);
    }

    public String marshal(Date value) {
        return new SimpleDateFormat("yyyy-MM-dd").format(value);
    }

}
