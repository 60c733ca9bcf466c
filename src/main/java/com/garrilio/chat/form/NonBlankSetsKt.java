/*
 * Adds a string to a set only when it is non-null and not blank, so empty or whitespace-only keys
 * such as "  " never enter a form's key set.
 */
package com.garrilio.chat.form;

import java.util.Set;

import kotlin.text.StringsKt;

public final class NonBlankSetsKt {
    public static final void addIfNotBlank(Set set, String str) {
        addNonBlank(set, str);
    }

    private static final void addNonBlank(Set<String> set, String str) {
        if (str != null) {
            if (StringsKt.isBlank(str)) {
                str = null;
            }
            if (str != null) {
                set.add(str);
            }
        }
    }
}
