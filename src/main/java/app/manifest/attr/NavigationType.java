/*
 * Pairs each navigation type with an integer code and a string name, indexed by both in two
 * private maps; toString returns the name.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum NavigationType {
    DPAD(2, "dpad"),
    NONAV(1, "nonav"),
    TRACKBALL(3, "trackball"),
    UNDEFINED(0, "undefined"),
    WHEEL(4, "wheel");

    public final int code;
    public final String name;
    private static final Map<Integer, NavigationType> codeMap = new HashMap<>();
    private static final Map<String, NavigationType> nameMap = new HashMap<>();

    static {
        // Codes 0 to 4 are all distinct, so codeMap holds five entries, one per constant.
        for (NavigationType navigation : values()) {
            codeMap.put(navigation.code, navigation);
            nameMap.put(navigation.name, navigation);
        }
    }

    NavigationType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
