/*
 * Reads a string one UTF-16 unit at a time: callers must check hasRemaining before each nextChar,
 * because nextChar advances position with no bound check of its own and charAt throws once past
 * the end.
 */
package app.tables;

public final class CharReader {
    public static final int HIGH_SURROGATE_START = 0xD800;

    public static final int LOW_SURROGATE_BASE = 0xDC00;

    public static final int LOW_SURROGATE_START = 0xDC00;

    public static final int PRIVATE_USE_START = 0xE000;

    private final int length;

    private final String text;

    private int position;

    public CharReader(String text) {
        this.text = text;
        length = text.length();
    }

    public final int nextChar() {
        char current = text.charAt(position);
        position++;
        return current & 0xFFFF;
    }

    public final boolean hasRemaining() {
        return position < length;
    }
}
