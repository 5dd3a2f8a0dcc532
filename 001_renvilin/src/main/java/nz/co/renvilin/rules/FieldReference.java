package nz.co.renvilin.rules;

/**
 * A field of a class (by simple name), seen from a rule's scope class.
 */
public class FieldReference {

    private final String className;
    private final String scopeClassName;
    private final String fieldName;

    public FieldReference(String className, String scopeClassName, String fieldName) {
        this.className = className;
        this.scopeClassName = scopeClassName;
        this.fieldName = fieldName;
    }

    public String getClassName() {
        return className;
    }

    public String getScopeClassName() {
        return scopeClassName;
    }

    public String getFieldName() {
        return fieldName;
    }
}
