/*
 * Joins the string forms of an iterable's elements into one string, or returns the text null when
 * the iterable itself is null.
 */
package com.sylatix.mchipengine.utils;

public enum CollectionJoiner {
    ; // No instances

    public static String join(Iterable<? extends Object> iterable, CharSequence delimiter) {
        StringBuilder builder = new StringBuilder();

        if (iterable != null) {
            boolean first = true;
            for (Object obj : iterable) {
                if (!first) {
                    // A space always follows the delimiter, so joining a and b with "," gives "a,
                    // b"; a null element leaves an empty slot between separators.
                    builder.append(delimiter).append(" ");
                }
                if (obj != null) {
                    builder.append(obj.toString());
                }
                first = false;
            }

        } else {
            builder.append("null");
        }

        return builder.toString();
    }
}
