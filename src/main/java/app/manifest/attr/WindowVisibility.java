/*
 * Pairs each window visibility state with an integer code from 0 to 5 and a string name, indexed
 * by both in two private maps; toString returns the name, e.g. "stateHidden".
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum WindowVisibility {
    STATE_ALWAYS_HIDDEN(3, "stateAlwaysHidden"),
    STATE_ALWAYS_VISIBLE(5, "stateAlwaysVisible"),
    STATE_HIDDEN(2, "stateHidden"),
    STATE_UNCHANGED(1, "stateUnchanged"),
    STATE_VISIBLE(4, "stateVisible"),
    /**
     * Declared last but holds code 0; declaration order affects only values(), not the maps.
     */
    STATE_UNSPECIFIED(0, "stateUnspecified");

    public final int code;
    public final String name;
    private static final Map<Integer, WindowVisibility> codeMap = new HashMap<>();
    private static final Map<String, WindowVisibility> nameMap = new HashMap<>();

    static {
        // The six distinct codes and names give each map six entries.
        for (WindowVisibility visibility : values()) {
            codeMap.put(visibility.code, visibility);
            nameMap.put(visibility.name, visibility);
        }
    }

    WindowVisibility(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
