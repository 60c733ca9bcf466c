/*
 * Passes non-empty text through m_2.T0 and returns its string form. Empty input returns "" without
 * that call.
 */
package com.pritanor.android.core;

import kotlin.m0.m_2;

public final class TextTrimKt {

    public static final String trimText(final String $this$trim) {
        String newText;
        boolean notEmpty = true;
        // A null argument fails here with a NullPointerException.
        if ($this$trim.length() <= 0) {
            notEmpty = false;
        }
        if (notEmpty) {
            newText = m_2.T0($this$trim).toString();
        } else {
            newText = "";
        }
        return newText;
    }
}
