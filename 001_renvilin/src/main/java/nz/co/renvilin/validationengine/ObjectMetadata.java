package nz.co.renvilin.validationengine;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the session knows of one model object: its properties (those with a getter and a setter),
 * which of them are unknown, and a ProxyField for each.
 */
public class ObjectMetadata {

    // The properties of each model class, read once.
    private static final Map<Class<?>, Map<String, PropertyDescriptor>> PROPERTIES = new ConcurrentHashMap<>();

    private ValidationObject owner;
    private ValidationSession session;
    private Map<String, PropertyDescriptor> properties;
    private final Set<String> unknown = new HashSet<>();
    private final Map<String, ProxyField> proxyFields = new HashMap<>();

    void setOwner(ValidationObject owner) {
        this.owner = owner;
        properties = PROPERTIES.computeIfAbsent(owner.getClass(), ObjectMetadata::readProperties);
    }

    private static Map<String, PropertyDescriptor> readProperties(Class<?> type) {
        Map<String, PropertyDescriptor> properties = new LinkedHashMap<>();
        try {
            for (PropertyDescriptor property : Introspector.getBeanInfo(type).getPropertyDescriptors()) {
                if (property.getReadMethod() != null && property.getWriteMethod() != null) {
                    properties.put(property.getName(), property);
                }
            }
        } catch (IntrospectionException e) {
            throw new IllegalStateException(e);
        }
        return properties;
    }

    void setSession(ValidationSession session) {
        this.session = session;
    }

    public ValidationObject getOwner() {
        return owner;
    }

    Collection<PropertyDescriptor> getProperties() {
        return properties.values();
    }

    void addUnknown(String name) {
        unknown.add(name);
    }

    public void removeUnknown(String name) {
        if (unknown.remove(name) && session != null) {
            session.undoable(() -> unknown.add(name));
        }
    }

    public boolean isUnknown(String name) {
        return unknown.contains(name);
    }

    /**
     * The owner's property of this name.
     */
    public ProxyField getProxyField(String name) {
        return proxyFields.computeIfAbsent(name, key -> new ProxyField(this, properties.get(key)));
    }

    /**
     * The property name of each object reached through the property ref: one for each element of
     * a list, one for a single reference, none when ref is null.
     */
    public List<ProxyField> getProxyFields(String ref, String name) {
        Object value = getProxyField(ref).getValue();
        List<ProxyField> fields = new ArrayList<>();
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                fields.add(((ValidationObject) element).getMetadata().getProxyField(name));
            }
        } else if (value != null) {
            fields.add(((ValidationObject) value).getMetadata().getProxyField(name));
        }
        return fields;
    }
}
