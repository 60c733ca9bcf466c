/*
 * Pairs each touchscreen type with an integer code and a string name, indexed by both in two
 * private maps; toString returns the name, e.g. "notouch" for NO_TOUCH.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum TouchscreenType {
    FINGER(3, "finger"),
    NO_TOUCH(1, "notouch"),
    STYLUS(2, "stylus"),
    UNDEFINED(0, "undefined");

    public final int code;
    public final String name;
    private static final Map<Integer, TouchscreenType> codeMap = new HashMap<>();
    private static final Map<String, TouchscreenType> nameMap = new HashMap<>();

    static {
        // Codes 0 to 3 are distinct, so each map ends with four entries.
        for (TouchscreenType touchscreenType : values()) {
            codeMap.put(touchscreenType.code, touchscreenType);
            nameMap.put(touchscreenType.name, touchscreenType);
        }
    }

    TouchscreenType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
