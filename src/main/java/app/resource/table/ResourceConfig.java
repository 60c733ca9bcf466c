package app.resource.table;

import java.util.HashMap;
import java.util.Map;

/**
 * The entries of one resource type under one configuration (locale, density, ...). The default
 * configuration has the highest priority; each qualifier set lowers it.
 */
public final class ResourceConfig {

    /** Entries by entry index; an index the configuration does not define is absent. */
    final Map<Integer, ConfigEntry> entries = new HashMap<>();
    /** The language and country codes as stored (two bytes each, read little-endian). */
    short language;
    short country;
    int priority;

    /**
     * Unpacks a language (base 'a') or region (base '0') code: two letters, or three letters
     * packed into 15 bits when the high bit of the first byte is set; empty when unset.
     */
    public static String encodeLocalePart(byte[] in, int base) {
        if ((in[0] & 0x80) != 0) {
            int first = in[1] & 0x1f;
            int second = ((in[1] & 0xe0) >> 5) + ((in[0] & 0x03) << 3);
            int third = (in[0] & 0x7c) >> 2;
            return new String(new char[] {(char) (first + base), (char) (second + base), (char) (third + base)});
        }
        if (in[0] != 0) {
            return new String(new char[] {(char) in[0], (char) in[1]});
        }
        return "";
    }
}
