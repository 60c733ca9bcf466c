/*
 * Pairs each screen orientation with an integer code and a string name, indexed by both in two
 * private maps; toString returns the name, e.g. "sensorLandscape" for SENSOR_LANDSCAPE.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum ScreenOrientation {
    BEHIND(3, "behind"),
    FULL_SENSOR(10, "fullSensor"),
    FULL_USER(13, "fullUser"),
    LANDSCAPE(0, "landscape"),
    LOCKED(14, "locked"),
    NO_SENSOR(5, "nosensor"),
    PORTRAIT(1, "portrait"),
    REVERSE_LANDSCAPE(8, "reverseLandscape"),
    REVERSE_PORTRAIT(9, "reversePortrait"),
    SENSOR(4, "sensor"),
    SENSOR_LANDSCAPE(6, "sensorLandscape"),
    SENSOR_PORTRAIT(7, "sensorPortrait"),
    /**
     * UNSPECIFIED carries the only negative code, -1; the other fifteen codes run from 0 to 14
     * without gaps.
     */
    UNSPECIFIED(-1, "unspecified"),
    USER(2, "user"),
    USER_LANDSCAPE(11, "userLandscape"),
    USER_PORTRAIT(12, "userPortrait");

    public final int code;
    public final String name;
    private static final Map<Integer, ScreenOrientation> codeMap = new HashMap<>();
    private static final Map<String, ScreenOrientation> nameMap = new HashMap<>();

    static {
        // Constants are declared alphabetically rather than by code, and values() keeps that
        // order; the map contents do not depend on it because all sixteen codes and names differ.
        for (ScreenOrientation screenOrientation : values()) {
            codeMap.put(screenOrientation.code, screenOrientation);
            nameMap.put(screenOrientation.name, screenOrientation);
        }
    }

    ScreenOrientation(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
