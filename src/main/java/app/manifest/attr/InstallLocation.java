/*
 * Pairs each install location constant with an integer code and a string name; toString returns
 * the name, and two private maps index the constants by code and by name.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum InstallLocation {
    AUTO(0, "auto"),
    INTERNAL_ONLY(1, "internalOnly"),
    PREFER_EXTERNAL(2, "preferExternal");

    public final int code;
    public final String name;
    private static final Map<Integer, InstallLocation> codeMap = new HashMap<>();
    private static final Map<String, InstallLocation> nameMap = new HashMap<>();

    static {
        // With unique codes and names, each map ends up holding all three constants.
        for (InstallLocation installLocation : values()) {
            codeMap.put(installLocation.code, installLocation);
            nameMap.put(installLocation.name, installLocation);
        }
    }

    InstallLocation(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
