package com.peltara.androidcommons;

public class BuildFlags {

    private final boolean debug;
    private final boolean underTest;

    /**
     * Constructor for build flags that allows to specify debug build mode and underTest mode.
     *
     * @param debug    true if debug, otherwise false.
     * @param underTest true or false. This must be false in release builds; it can only be
     *                 true in debug builds.
     */
    public BuildFlags(boolean debug, boolean underTest) {
        // The only rejected combination is a release build (debug false) marked underTest. Every
        // other pairing is accepted.
        if (!debug && underTest) {
            throw new IllegalArgumentException("Can not enable underTest for release builds");
        }
        this.debug = debug;
        this.underTest = underTest;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isRelease() {
        // Release is always the exact opposite of debug. There is no third mode.
        return !debug;
    }

    public boolean isUnderTest() {
        return underTest;
    }
}
