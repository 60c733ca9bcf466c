/*
 * Pairs the two UI options with codes 0 and 1 and their string names, indexed by both in two
 * private maps; toString returns the name.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum UiOptions {
    NONE(0, "none"),
    SPLIT_ACTION_BAR_WHEN_NARROW(1, "splitActionBarWhenNarrow");

    public final int code;
    public final String name;
    private static final Map<Integer, UiOptions> codeMap = new HashMap<>();
    private static final Map<String, UiOptions> nameMap = new HashMap<>();

    static {
        // Each map ends with two entries, one per constant.
        for (UiOptions option : values()) {
            codeMap.put(option.code, option);
            nameMap.put(option.name, option);
        }
    }

    UiOptions(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
