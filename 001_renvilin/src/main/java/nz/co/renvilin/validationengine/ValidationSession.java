package nz.co.renvilin.validationengine;

import java.beans.PropertyDescriptor;
import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import nz.co.renvilin.rules.ConstraintViolationException;

/**
 * Watches the objects bound to it: their setters tell it of each change before (set) and after
 * (invokeListeners) it happens. It refuses a caller's change that breaks a field's state, and
 * takes back a change, with all that followed from it, when what followed refuses it.
 */
public class ValidationSession {

    // Each bound object, with the bound objects that hold it through a reference or a list.
    private final Map<ValidationObject, Set<ValidationObject>> holders = new IdentityHashMap<>();
    // How to take back each step of the caller's change in progress, the latest first.
    private final Deque<Runnable> journal = new ArrayDeque<>();
    private boolean changing;
    private boolean undoing;
    // Above zero while the session itself assigns a field: the caller's checks do not apply.
    protected int assigning;

    /**
     * Attaches the session to the object and to every ValidationObject reached through its
     * properties.
     */
    public void bind(ValidationObject object) {
        bind(object, null);
    }

    private void bind(ValidationObject object, ValidationObject holder) {
        boolean bound = holders.containsKey(object);
        Set<ValidationObject> objectHolders = holders.computeIfAbsent(object,
                key -> Collections.newSetFromMap(new IdentityHashMap<>()));
        if (holder != null) {
            objectHolders.add(holder);
        }
        if (bound) {
            return;
        }
        object.setValidationSession(this);
        ObjectMetadata metadata = object.getMetadata();
        metadata.setSession(this);
        for (PropertyDescriptor property : metadata.getProperties()) {
            join(object, property.getName(), metadata.getProxyField(property.getName()).getValue());
        }
        joined(object);
    }

    private void join(ValidationObject holder, String name, Object value) {
        if (value instanceof ListeningArray) {
            ((ListeningArray<?>) value).bind(this, holder, name);
        }
        if (value instanceof Collection) {
            for (Object element : (Collection<?>) value) {
                join(holder, name, element);
            }
        } else if (value instanceof ValidationObject) {
            bind((ValidationObject) value, holder);
        }
    }

    /**
     * Called once for each object when it is bound, after the objects it holds.
     */
    protected void joined(ValidationObject object) {
    }

    /**
     * Called after each change of a bound object's field, once the objects it brings are bound.
     */
    protected void changed(ValidationObject object, String field) {
    }

    protected Collection<ValidationObject> getHolders(ValidationObject object) {
        return holders.getOrDefault(object, Collections.emptySet());
    }

    /**
     * Records how to take back a step of the change in progress.
     */
    void undoable(Runnable undo) {
        if (!undoing) {
            journal.push(undo);
        }
    }

    private void undo() {
        undoing = true;
        try {
            while (!journal.isEmpty()) {
                journal.pop().run();
            }
        } finally {
            undoing = false;
        }
    }

    /**
     * Told of a change before it happens; refuses a caller's change to a read-only field or to an
     * excluded value.
     */
    public void set(ValidationObject object, String field, Object newValue, Object oldValue) {
        if (undoing) {
            return;
        }
        ProxyField proxyField = object.getMetadata().getProxyField(field);
        if (assigning == 0) {
            try {
                check(proxyField, newValue);
            } catch (ConstraintViolationException e) {
                undo();
                throw e;
            }
        }
        undoable(() -> proxyField.setValue(oldValue));
    }

    private void check(ProxyField proxyField, Object value) {
        String field = proxyField.getName();
        if (proxyField.isReadOnly()) {
            throw new ConstraintViolationException(field + " is read-only");
        }
        if (proxyField.getExcludedValues().contains(value)) {
            throw new ConstraintViolationException(value + " is not allowed for " + field);
        }
    }

    /**
     * Told of a change after it happens; binds the objects that join through it and hands the
     * change on. A ConstraintViolationException takes back the caller's change.
     */
    public void invokeListeners(ValidationObject object, String field, Object newValue, Object currentValue) {
        if (undoing) {
            return;
        }
        boolean caller = !changing;
        changing = true;
        try {
            join(object, field, newValue);
            changed(object, field);
        } catch (ConstraintViolationException e) {
            if (caller) {
                undo();
            }
            throw e;
        } finally {
            if (caller) {
                changing = false;
                journal.clear();
            }
        }
    }

    /**
     * Rules run as each change happens, so nothing is pending when a getter asks.
     */
    public void clean(ValidationObject object) {
    }
}
