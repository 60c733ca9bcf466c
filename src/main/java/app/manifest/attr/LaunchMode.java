/*
 * Pairs each launch mode with an integer code from 0 to 3 and a string name, indexed by both in
 * two private maps; toString returns the name.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum LaunchMode {
    SINGLE_INSTANCE(3, "singleInstance"),
    SINGLE_TASK(2, "singleTask"),
    SINGLE_TOP(1, "singleTop"),
    STANDARD(0, "standard");

    public final int code;
    public final String name;
    private static final Map<Integer, LaunchMode> codeMap = new HashMap<>();
    private static final Map<String, LaunchMode> nameMap = new HashMap<>();

    static {
        // The maps are filled here, not in the constructor, because enum constants are built
        // before static fields get their values.
        for (LaunchMode launch : values()) {
            codeMap.put(launch.code, launch);
            nameMap.put(launch.name, launch);
        }
    }

    LaunchMode(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
