package nz.co.renvilin.validationengine;

import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import nz.co.renvilin.rules.ConstraintViolationException;
import nz.co.renvilin.validationengine.annotations.ChoiceList;
import nz.co.renvilin.validationengine.annotations.Digits;
import nz.co.renvilin.validationengine.annotations.Label;
import nz.co.renvilin.validationengine.annotations.Length;
import nz.co.renvilin.validationengine.annotations.Range;
import nz.co.renvilin.validationengine.annotations.ReadOnly;

/**
 * Watches the objects bound to it: their setters tell it of each change before (set) and after
 * (invokeListeners) it happens. It refuses a caller's change that breaks a field's state, and
 * takes back a change, with all that followed from it, when what followed refuses it.
 */
public class ValidationSession {

    // The lists that ChoiceList names, from choicelists.properties on the class path: a line per
    // list, Name=entry,entry,...
    private static final Properties CHOICE_LISTS = loadChoiceLists();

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
     * Told of a change before it happens; refuses a caller's change that a rule's field state or
     * the getter's annotations do not allow.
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
        Label label = proxyField.getAnnotation(Label.class);
        String field = label == null ? proxyField.getName() : label.labelName();
        if (proxyField.isReadOnly() || proxyField.getAnnotation(ReadOnly.class) != null) {
            throw new ConstraintViolationException(field + " is read-only");
        }
        if (proxyField.getExcludedValues().contains(value)) {
            throw new ConstraintViolationException(value + " is not allowed for " + field);
        }
        Range range = proxyField.getAnnotation(Range.class);
        if (range != null && value instanceof Number) {
            BigDecimal number = new BigDecimal(value.toString());
            if (number.compareTo(new BigDecimal(range.minInclusive())) < 0
                    || number.compareTo(new BigDecimal(range.maxInclusive())) > 0) {
                throw new ConstraintViolationException(field + " must lie between " + range.minInclusive()
                        + " and " + range.maxInclusive());
            }
        }
        Digits digits = proxyField.getAnnotation(Digits.class);
        if (digits != null && value instanceof Number) {
            BigDecimal number = new BigDecimal(value.toString()).stripTrailingZeros();
            if (number.precision() - number.scale() > Integer.parseInt(digits.integerDigits())
                    || number.scale() > Integer.parseInt(digits.fractionalDigits())) {
                throw new ConstraintViolationException(field + " may have at most " + digits.integerDigits()
                        + " digits before the point and " + digits.fractionalDigits() + " after it");
            }
        }
        Length length = proxyField.getAnnotation(Length.class);
        if (length != null && value instanceof String) {
            int characters = ((String) value).length();
            if (characters < Integer.parseInt(length.minLength()) || characters > Integer.parseInt(length.maxLength())) {
                throw new ConstraintViolationException(field + " must be " + length.minLength() + " to "
                        + length.maxLength() + " characters long");
            }
        }
        ChoiceList choiceList = proxyField.getAnnotation(ChoiceList.class);
        if (choiceList != null && value != null
                && !Arrays.asList(CHOICE_LISTS.getProperty(choiceList.name(), "").split(",")).contains(value.toString())) {
            throw new ConstraintViolationException(field + " must be one of " + choiceList.name());
        }
    }

    private static Properties loadChoiceLists() {
        Properties choiceLists = new Properties();
        try (InputStream in = ValidationSession.class.getResourceAsStream("/choicelists.properties")) {
            if (in != null) {
                choiceLists.load(in);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return choiceLists;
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
