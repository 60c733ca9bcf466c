/*
 * Pairs each visibility mode with an integer code from 0 to 3 and a string name, indexed by both
 * in two private maps; toString returns the name.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum VisibilityMode {
    ALWAYS(2, "always"),
    IF_WHITELISTED(3, "if_whitelisted"),
    NEVER(1, "never"),
    NORMAL(0, "normal");

    public final int code;
    public final String name;
    private static final Map<Integer, VisibilityMode> codeMap = new HashMap<>();
    private static final Map<String, VisibilityMode> nameMap = new HashMap<>();

    static {
        // Names and codes are all distinct, so each map holds four entries, one per constant.
        for (VisibilityMode visibilityMode : values()) {
            codeMap.put(visibilityMode.code, visibilityMode);
            nameMap.put(visibilityMode.name, visibilityMode);
        }
    }

    VisibilityMode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
