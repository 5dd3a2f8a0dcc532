package nz.co.renvilin.rules;

/**
 * A rule read a field whose value is unknown.
 */
public class UnKnownFieldValueException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public UnKnownFieldValueException(String message) {
        super(message);
    }
}
