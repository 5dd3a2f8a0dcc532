package nz.co.renvilin.rules;

import nz.co.renvilin.validationengine.ValidationObject;

/**
 * A compiled rule, evaluated on an object of its scope when a field it listens to changes.
 */
public interface Rule {

    void evaluate(RuleSession ruleSession, ValidationObject target, RuleContext ruleContext);

    String getRuleName();

    String getMessage(RuleSession ruleSession, ValidationObject target);

    /**
     * The simple name of the class the rule is linked to.
     */
    String getClassName();

    Class<? extends ValidationObject> getScope();

    /**
     * The fields whose changes fire the rule, or null for none.
     */
    FieldReference[] listeners();

    /**
     * The fields the rule assigns, or null for none.
     */
    FieldReference[] outputs();
}
