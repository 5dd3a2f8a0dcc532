package nz.co.renvilin.rules;

/**
 * A condition of a rule that does not hold.
 */
public class NotTrueException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public NotTrueException(String message) {
        super(message);
    }
}
