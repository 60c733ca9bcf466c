package scan.policy.xml;

/**
 * Platform codes for heuristic groups.
 */
public enum Platform2 {
    /**
     * Each code is matched against the id of a heuristic-group to pick that platform's heuristics.
     */
    ANDROID(1), IOS(100);

    int code = 0;
    Platform2(int code) {
        this.code = code;
    }
}
