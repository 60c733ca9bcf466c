package kotlin.m0;

import kotlin.text.StringsKt;

/**
 * Stand-in for the app's shrunk copy of the Kotlin standard library's string functions
 * (kotlin.text.StringsKt__StringsKt); each member hands on to the served kotlin-stdlib.
 */
public final class m_2 {

    private m_2() {
    }

    /** CharSequence.trim() */
    public static CharSequence T0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** CharSequence.indexOf(String, startIndex, ignoreCase) with its defaults ($default form). */
    public static int d0(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }

    /** CharSequence.contains(CharSequence, ignoreCase) with its defaults ($default form). */
    public static boolean u(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** CharSequence?.isNullOrBlank() */
    public static boolean x(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** String.removePrefix(CharSequence) */
    public static String p0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** String.padStart(length, padChar) */
    public static String j0(String text, int length, char padChar) {
        return StringsKt.padStart(text, length, padChar);
    }
}
