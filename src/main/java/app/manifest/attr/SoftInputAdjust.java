/*
 * Pairs each soft input adjust setting with an integer code and a string name, indexed by both in
 * two private maps; toString returns the name.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum SoftInputAdjust {
    /**
     * Codes step by 10: 0, 10, 20 and 30.
     */
    ADJUST_NOTHING(30, "adjustNothing"),
    /**
     * This constant's string is "adjustPan", which is what toString returns and nameMap uses as
     * its key.
     */
    ADJUST_PATH(20, "adjustPan"),
    ADJUST_RESIZE(10, "adjustResize"),
    ADJUST_UNSPECIFIED(0, "adjustUnspecified");

    public final int code;
    public final String name;
    private static final Map<Integer, SoftInputAdjust> codeMap = new HashMap<>();
    private static final Map<String, SoftInputAdjust> nameMap = new HashMap<>();

    static {
        for (SoftInputAdjust softInputAdjust : values()) {
            codeMap.put(softInputAdjust.code, softInputAdjust);
            nameMap.put(softInputAdjust.name, softInputAdjust);
        }
    }

    SoftInputAdjust(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
