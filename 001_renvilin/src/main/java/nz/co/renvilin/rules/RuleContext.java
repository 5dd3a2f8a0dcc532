package nz.co.renvilin.rules;

/**
 * Made for each evaluation of a rule.
 */
public class RuleContext {

    private final Rule rule;

    public RuleContext(Rule rule) {
        this.rule = rule;
    }

    public Rule getRule() {
        return rule;
    }
}
