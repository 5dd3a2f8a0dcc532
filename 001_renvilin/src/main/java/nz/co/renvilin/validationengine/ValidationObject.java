package nz.co.renvilin.validationengine;

/**
 * A model object that a ValidationSession can bind: its setters report each change to the session.
 */
public interface ValidationObject {

    ObjectMetadata getMetadata();

    void setValidationSession(ValidationSession validationSession);
}
