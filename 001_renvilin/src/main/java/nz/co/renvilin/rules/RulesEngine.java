/*
 * Collects every Rule bean in the Spring context, and loads one resource bundle for each bean that
 * carries MessageResource. Both lists are built once, in the constructor, and then handed
 * unchanged to every session.
 */
package nz.co.renvilin.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import nz.co.renvilin.resourceloader.MessageResource;

import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;

/**
 * Holds the context's rules and the message bundles its MessageResource beans name, and makes
 * rule sessions over them.
 */
@Component
public class RulesEngine {

    private final List<Rule> rules;
    private final List<ResourceBundle> bundles = new ArrayList<>();

    public RulesEngine(ApplicationContext context) {
        // RuleSession runs rules in the order of this list, which follows the order of the map the
        // context returns.
        rules = new ArrayList<>(context.getBeansOfType(Rule.class).values());
        for (Object bean : context.getBeansWithAnnotation(MessageResource.class).values()) {
            Class<?> type = bean.getClass();
            // The bundle base name is the bean class's package plus the annotation's value, so
            // package a.b with value "messages" loads a.b.messages.
            bundles.add(ResourceBundle.getBundle(type.getPackageName() + "." + type.getAnnotation(MessageResource.class).value()));
        }
    }

    public RuleSession createSession() {
        // Each session gets these same list objects rather than copies, so all sessions share the
        // rules and bundles.
        return new RuleSession(rules, bundles);
    }
}
