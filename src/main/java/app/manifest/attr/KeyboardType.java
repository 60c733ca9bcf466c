/*
 * Pairs each keyboard type with an integer code and a string name, indexed by both in two private
 * maps; toString returns the name, e.g. "nokeys" for NO_KEYS.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum KeyboardType {
    NO_KEYS(1, "nokeys"),
    QWERTY(2, "qwerty"),
    TWELVEKEY(3, "twelvekey"),
    UNDEFINED(0, "undefined");

    public final int code;
    public final String name;
    private static final Map<Integer, KeyboardType> codeMap = new HashMap<>();
    private static final Map<String, KeyboardType> nameMap = new HashMap<>();

    static {
        // Name lookups are case-sensitive, so only exact strings such as "twelvekey" match.
        for (KeyboardType keyboard : values()) {
            codeMap.put(keyboard.code, keyboard);
            nameMap.put(keyboard.name, keyboard);
        }
    }

    KeyboardType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
