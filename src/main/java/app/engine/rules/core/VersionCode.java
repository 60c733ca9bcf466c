/*
 * Parses dotted numeric versions and orders them part by part, treating missing trailing parts as
 * 0 so that equals and hashCode agree with compareTo.
 */
package app.engine.rules.core;

/**
 * A dotted version ("3", "1.2.10"); an empty version (no parts) stands for "any". Parts compare
 * as numbers, missing parts count as 0.
 */
public class VersionCode implements Comparable<VersionCode> {

    public static final VersionCode EMPTY = new VersionCode(new long[0]);

    private final long[] parts;

    private VersionCode(long[] parts) {
        this.parts = parts;
    }

    /**
     * @throws NumberFormatException when a part is not a number
     */
    public static VersionCode parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return EMPTY;
        }
        // Surrounding blanks are trimmed, and String.split drops trailing empty pieces, so "1.2."
        // parses as 1.2; an inner empty piece, as in "1..2", throws NumberFormatException.
        String[] split = text.trim().split("\\.");
        long[] parts = new long[split.length];
        for (int i = 0; i < split.length; i++) {
            parts[i] = Long.parseLong(split[i]);
        }
        return new VersionCode(parts);
    }

    public boolean isEmpty() {
        return parts.length == 0;
    }

    @Override
    public int compareTo(VersionCode o) {
        // Comparing "1.2" with "1.2.0" pads the shorter one to 1.2.0 and returns 0; EMPTY compares
        // equal to "0".
        int n = Math.max(parts.length, o.parts.length);
        for (int i = 0; i < n; i++) {
            long a = i < parts.length ? parts[i] : 0;
            long b = i < o.parts.length ? o.parts[i] : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VersionCode && compareTo((VersionCode) o) == 0;
    }

    @Override
    public int hashCode() {
        int n = parts.length;
        // Trailing zeros are dropped before hashing, so versions equal under compareTo, such as
        // 1.2 and 1.2.0, hash alike.
        while (n > 0 && parts[n - 1] == 0) {
            n--;
        }
        int h = 1;
        for (int i = 0; i < n; i++) {
            h = 31 * h + Long.hashCode(parts[i]);
        }
        return h;
    }

    @Override
    public String toString() {
        // Prints the parts as stored, so 1.2.0 keeps its zero and EMPTY prints an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(parts[i]);
        }
        return sb.toString();
    }
}
