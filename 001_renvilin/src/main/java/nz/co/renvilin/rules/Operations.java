/*
 * Helpers that compiled rules call to test conditions, compare values, read and shift dates, and
 * fold lists of proxy fields into sums and counts of true values. Only format uses the
 * RuleSession, to look up a message pattern. Lists of ProxyField are read in order by wrapping
 * each in a RuleProxyField and taking its value.
 */
package nz.co.renvilin.rules;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import nz.co.renvilin.validationengine.ListeningArray;
import nz.co.renvilin.validationengine.ProxyField;

/**
 * The functions that compiled rules call.
 */
public class Operations {

    private final RuleSession ruleSession;

    public Operations(RuleSession ruleSession) {
        this.ruleSession = ruleSession;
    }

    public void checkTrue(boolean condition) {
        if (!condition) {
            throw new NotTrueException("condition is false");
        }
    }

    /**
     * left must be non-null, since compareTo is called on it.
     */
    public <T extends Comparable<T>> boolean gt(T left, T right) {
        return left.compareTo(right) > 0;
    }

    public <T extends Comparable<T>> boolean ge(T left, T right) {
        return left.compareTo(right) >= 0;
    }

    /**
     * Null-safe: two nulls count as equal.
     */
    public boolean eq(Object left, Object right) {
        return Objects.equals(left, right);
    }

    /**
     * Reads a date written as yyyy-MM-dd.
     */
    public Date toDate(String date) {
        // A new formatter is built per call and is lenient, so a month of 13 rolls into the next
        // year; only text that cannot be read throws, rethrown with the input as its message.
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
    }

    /**
     * Applies the message under key, a MessageFormat pattern, to the value.
     */
    public String format(Object value, String key) {
        return ruleSession.getMessage(key, new Object[] {value});
    }

    /**
     * Whole days from the date to today.
     */
    public long daysSince(Date date) {
        // Uses the system zone; a date in the future gives a negative count.
        return ChronoUnit.DAYS.between(toLocalDate(date), LocalDate.now());
    }

    public Date addDays(Date date, Long days) {
        // The result falls at the start of the day, so any time is dropped; a null days fails on
        // unboxing.
        return Date.from(toLocalDate(date).plusDays(days).atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static LocalDate toLocalDate(Date date) {
        return Instant.ofEpochMilli(date.getTime()).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Each value must be a Number; a null or any other type throws.
     */
    public double sum(List<ProxyField> fields) {
        double sum = 0;
        for (Object value : values(fields)) {
            sum += ((Number) value).doubleValue();
        }
        return sum;
    }

    /**
     * An empty list gives true here but false from anyTrue, since a count of 0 equals a size of 0.
     */
    public boolean allTrue(List<ProxyField> fields) {
        return countTrue(fields) == fields.size();
    }

    public boolean anyTrue(List<ProxyField> fields) {
        return countTrue(fields) > 0;
    }

    public long countTrue(List<ProxyField> fields) {
        // Only Boolean.TRUE is counted; false, null and non-Boolean values are not.
        return values(fields).stream().filter(Boolean.TRUE::equals).count();
    }

    public long count(ListeningArray<?> list) {
        return list.size();
    }

    private static List<Object> values(List<ProxyField> fields) {
        List<Object> values = new ArrayList<>();
        for (ProxyField field : fields) {
            values.add(new RuleProxyField(field).getValue());
        }
        return values;
    }
}
