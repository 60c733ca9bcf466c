/*
 * Pairs each persistable mode with an integer code from 0 to 2 and a string name, indexed by both
 * in two private maps; toString returns the name.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum PersistableMode {
    PERSIST_ACROSS_REBOOTS(2, "persistAcrossReboots"),
    PERSIST_NEVER(1,"persisteNever"),
    PERSIST_ROOT_ONLY(0,"persistRootOnly");

    public final int code;
    public final String name;
    private static final Map<Integer, PersistableMode> codeMap = new HashMap<>();
    private static final Map<String, PersistableMode> nameMap = new HashMap<>();

    static {
        for (PersistableMode persistableMode : values()) {
            codeMap.put(persistableMode.code, persistableMode);
            // Name keys are the three literal strings exactly as written above, and lookups match
            // them case-sensitively.
            nameMap.put(persistableMode.name, persistableMode);
        }
    }

    PersistableMode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
