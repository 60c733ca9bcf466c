/*
 * Static argument checks that throw IllegalArgumentException. notEmpty calls notNull first, so
 * null and empty strings fail with different messages. The varargs form stops at the first failing
 * value.
 */
package com.ralnotec.sdk.validations;

public class BasicValidator {
    public static void notEmpty(String value) throws Exception {
        notNull(value);

        if (value.isEmpty()) {
            throw new IllegalArgumentException("empty arg");
        }
    }

    public static void notNull(String value) throws Exception {
        if (value == null) {
            throw new IllegalArgumentException("null arg");
        }
    }


    public static void notEmpty(String... values) throws Exception {
        for (String val : values) {
            notEmpty(val);
        }

    }
}
