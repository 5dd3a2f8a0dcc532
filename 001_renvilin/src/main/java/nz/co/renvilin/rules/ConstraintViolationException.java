package nz.co.renvilin.rules;

/**
 * A change that a field's state or a rule refuses.
 */
public class ConstraintViolationException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ConstraintViolationException(String message) {
        super(message);
    }
}
