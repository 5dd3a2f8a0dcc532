package nz.co.renvilin.rules;

import java.text.SimpleDateFormat;
import java.util.Date;

import nz.co.renvilin.base.Invoice;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Rule sessions as a program makes them: a Spring context over the engine and one rule package.
 */
public final class TestSessions {

    private TestSessions() {
    }

    public static RuleSession create(String rulePackage) {
        return new AnnotationConfigApplicationContext("nz.co.renvilin.rules", rulePackage)
                .getBean(RulesEngine.class).createSession();
    }

    public static Invoice invoice(double amount) {
        Invoice invoice = new Invoice();
        invoice.setAmount(amount);
        return invoice;
    }

    public static Date date(String text) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse(text);
    }
}
