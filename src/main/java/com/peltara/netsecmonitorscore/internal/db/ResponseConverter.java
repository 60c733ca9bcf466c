/*
 * Turns a stored name back into a Response constant; null, or a name with no matching constant,
 * yields null instead of an exception.
 */
package com.peltara.netsecmonitorscore.internal.db;

import com.peltara.bluffdale.enums.Response;

public final class ResponseConverter {
    public static Response fromString(String str) {
        if (str != null) {
            try {
                return Response.valueOf(str);
            } catch (IllegalArgumentException ignored) {
            }
        }
        return null;
    }
}
