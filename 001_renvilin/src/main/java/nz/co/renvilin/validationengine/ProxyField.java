/*
 * Reads and writes one bean property of the object that its ObjectMetadata owns, by calling the
 * descriptor's getter and setter through reflection. It also keeps per-field state: read-only,
 * active and required flags plus a set of excluded values. RuleSession sets that state, and
 * ValidationSession.check reads it when the caller sets the field.
 */
package nz.co.renvilin.validationengine;

import java.beans.PropertyDescriptor;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

/**
 * One property of one object, read and written through its getter and setter, with the states
 * that rules give it.
 */
public class ProxyField {

    /**
     * Shared with every ProxyField of the same object, and the source of both the owner and the
     * unknown marks.
     */
    private final ObjectMetadata metadata;
    private final PropertyDescriptor property;
    /**
     * These flags start false and the excluded set starts empty; RuleSession's readonly, activate,
     * require and exclude change them.
     */
    private boolean readOnly;
    private boolean active;
    private boolean required;
    private final Set<Object> excludedValues = new HashSet<>();

    ProxyField(ObjectMetadata metadata, PropertyDescriptor property) {
        this.metadata = metadata;
        this.property = property;
    }

    public String getName() {
        return property.getName();
    }

    /**
     * The annotation of this type on the property's getter, or null.
     */
    public <A extends Annotation> A getAnnotation(Class<A> type) {
        // Annotations are looked up on the getter only, so an annotation placed on the setter is
        // not seen.
        return property.getReadMethod().getAnnotation(type);
    }

    public boolean isUnknown() {
        // The mark is held by name in the shared metadata, so this reflects whatever the metadata
        // records for the name.
        return metadata.isUnknown(getName());
    }

    public Object getValue() {
        // The getter is called even when the field is marked unknown; RuleProxyField is what turns
        // an unknown field into an error.
        return invoke(property.getReadMethod());
    }

    /**
     * Sets the value through the owner's setter, so the session hears of it.
     */
    public void setValue(Object value) {
        invoke(property.getWriteMethod(), value);
    }

    private Object invoke(Method method, Object... args) {
        try {
            return method.invoke(metadata.getOwner(), args);
        } catch (InvocationTargetException e) {
            // A runtime exception from the getter or setter, such as the session's
            // ConstraintViolationException, is rethrown unwrapped so callers can catch it by type;
            // checked causes and access failures become IllegalStateException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public Set<Object> getExcludedValues() {
        return excludedValues;
    }
}
