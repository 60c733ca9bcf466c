/*
 * Pairs each preserve mode with an integer code and a string name, indexed by both in two private
 * maps; toString returns the name, e.g. "intoExisting".
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum PreserveMode {
    ALWAYS(2, "always"),
    INTO_EXISTING(1, "intoExisting"),
    NEVER(3, "never"),
    NONE(0, "none");

    public final int code;
    public final String name;
    private static final Map<Integer, PreserveMode> codeMap = new HashMap<>();
    private static final Map<String, PreserveMode> nameMap = new HashMap<>();

    static {
        // NONE holds code 0, and the four codes 0 to 3 are all distinct.
        for (PreserveMode preserveMode : values()) {
            codeMap.put(preserveMode.code, preserveMode);
            nameMap.put(preserveMode.name, preserveMode);
        }
    }

    PreserveMode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
