package nz.co.renvilin.rules;

import nz.co.renvilin.validationengine.ProxyField;

/**
 * A field as a rule reads it: an unknown or null value stops the rule.
 */
public class RuleProxyField {

    private final ProxyField proxyField;

    public RuleProxyField(ProxyField proxyField) {
        this.proxyField = proxyField;
    }

    public ProxyField getProxyField() {
        return proxyField;
    }

    public Object getValue() {
        Object value = proxyField.isUnknown() ? null : proxyField.getValue();
        if (value == null) {
            throw new UnKnownFieldValueException(proxyField.getName());
        }
        return value;
    }
}
