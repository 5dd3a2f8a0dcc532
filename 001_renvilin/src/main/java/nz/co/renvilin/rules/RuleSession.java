package nz.co.renvilin.rules;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.ResourceBundle;

import nz.co.renvilin.validationengine.ObjectMetadata;
import nz.co.renvilin.validationengine.ProxyField;
import nz.co.renvilin.validationengine.ValidationObject;
import nz.co.renvilin.validationengine.ValidationSession;

/**
 * A validation session that runs rules: each bound object is evaluated once by the rules of its
 * scope, and each change fires the rules that listen to the changed field. A rule's
 * ConstraintViolationException refuses the caller's change.
 */
public class RuleSession extends ValidationSession {

    private final List<Rule> rules;
    private final List<ResourceBundle> bundles;
    private final Operations operations = new Operations(this);

    public RuleSession(List<Rule> rules, List<ResourceBundle> bundles) {
        this.rules = rules;
        this.bundles = bundles;
    }

    public Operations getOperations() {
        return operations;
    }

    public ObjectMetadata getMetadata(ValidationObject target) {
        return target.getMetadata();
    }

    public RuleProxyField getRuleProxyField(ProxyField proxyField) {
        return new RuleProxyField(proxyField);
    }

    /**
     * The message under key in the loaded bundles, formatted with args; the key itself when no
     * bundle has it.
     */
    public String getMessage(String key, Object[] args) {
        for (ResourceBundle bundle : bundles) {
            if (bundle.containsKey(key)) {
                return MessageFormat.format(bundle.getString(key), args);
            }
        }
        return key;
    }

    public void assign(RuleContext ruleContext, Object value, RuleProxyField field) {
        assign(value, field.getProxyField());
    }

    public void assign(RuleContext ruleContext, Object value, List<ProxyField> fields) {
        for (ProxyField field : fields) {
            assign(value, field);
        }
    }

    /**
     * Assigns each value of the list in turn, so the field ends with the last one.
     */
    public void assign(RuleContext ruleContext, List<ProxyField> values, RuleProxyField field) {
        for (ProxyField value : values) {
            assign(ruleContext, getRuleProxyField(value).getValue(), field);
        }
    }

    private void assign(Object value, ProxyField field) {
        if (!field.isUnknown() && Objects.equals(value, field.getValue())) {
            return;
        }
        assigning++;
        try {
            field.setValue(value);
        } finally {
            assigning--;
        }
    }

    public void readonly(RuleContext ruleContext, RuleProxyField field) {
        field.getProxyField().setReadOnly(true);
    }

    public void activate(RuleContext ruleContext, RuleProxyField field) {
        field.getProxyField().setActive(true);
    }

    public void require(RuleContext ruleContext, RuleProxyField field) {
        field.getProxyField().setRequired(true);
    }

    public void exclude(RuleContext ruleContext, Object value, RuleProxyField field) {
        field.getProxyField().getExcludedValues().add(value);
    }

    @Override
    protected void joined(ValidationObject object) {
        for (Rule rule : rules) {
            if (rule.getScope().isInstance(object)) {
                evaluate(rule, object);
            }
        }
    }

    /**
     * Evaluates each rule listening to the field on the object, or, when the object is outside
     * the rule's scope, on each object of that scope that holds it.
     */
    @Override
    protected void changed(ValidationObject object, String field) {
        for (Rule rule : rules) {
            if (!listensTo(rule, object, field)) {
                continue;
            }
            if (rule.getScope().isInstance(object)) {
                evaluate(rule, object);
            } else {
                for (ValidationObject holder : new ArrayList<>(getHolders(object))) {
                    if (rule.getScope().isInstance(holder)) {
                        evaluate(rule, holder);
                    }
                }
            }
        }
    }

    private static boolean listensTo(Rule rule, ValidationObject object, String field) {
        FieldReference[] listeners = rule.listeners();
        if (listeners == null) {
            return false;
        }
        for (FieldReference listener : listeners) {
            if (listener.getFieldName().equals(field)) {
                for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
                    if (type.getSimpleName().equals(listener.getClassName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void evaluate(Rule rule, ValidationObject target) {
        rule.evaluate(this, target, new RuleContext(rule));
    }
}
