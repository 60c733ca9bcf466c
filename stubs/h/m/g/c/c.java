// Stand-in for the app's shrunk copy of a library string helper.
package h.m.g.c;

public final class c {
    private c() {
    }

    /** The character repeated count times. */
    public static String b(char ch, int count) {
        char[] chars = new char[Math.max(count, 0)];
        java.util.Arrays.fill(chars, ch);
        return new String(chars);
    }

    /** The text cut into pieces of at most size characters. */
    public static String[] e(String text, int size) {
        int n = (text.length() + size - 1) / size;
        String[] parts = new String[n];
        for (int k = 0; k < n; k++) {
            parts[k] = text.substring(k * size, Math.min(text.length(), (k + 1) * size));
        }
        return parts;
    }
}
