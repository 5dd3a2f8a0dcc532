package nz.co.renvilin.validationengine;

import java.util.ArrayList;

/**
 * A model object's list property: once its owner is bound, each add and remove is reported to the
 * session as a change of that property.
 */
public class ListeningArray<E> extends ArrayList<E> {

    private static final long serialVersionUID = 1L;

    private transient ValidationSession session;
    private transient ValidationObject owner;
    private transient String name;

    void bind(ValidationSession session, ValidationObject owner, String name) {
        this.session = session;
        this.owner = owner;
        this.name = name;
    }

    @Override
    public boolean add(E element) {
        super.add(element);
        if (session != null) {
            int index = size() - 1;
            session.undoable(() -> super.remove(index));
            session.invokeListeners(owner, name, this, this);
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean remove(Object element) {
        int index = indexOf(element);
        if (index < 0) {
            return false;
        }
        super.remove(index);
        if (session != null) {
            session.undoable(() -> super.add(index, (E) element));
            session.invokeListeners(owner, name, this, this);
        }
        return true;
    }
}
