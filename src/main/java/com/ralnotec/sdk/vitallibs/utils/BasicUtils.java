package com.ralnotec.sdk.vitallibs.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null and emptiness checks used all over the SDK.
 */
public class BasicUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Text is empty when it has no characters; whitespace counts as content.
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
