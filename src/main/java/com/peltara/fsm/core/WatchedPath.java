package com.peltara.fsm.core;

import com.peltara.policymanager.RecursionPolicy;

/**
 * A path that the file-system monitor watches, with how far below it a walk may go (the walkers
 * name it their scan filter).
 */
public class WatchedPath {
    private final String path;
    private final RecursionPolicy recursionMode;

    public WatchedPath(String path, RecursionPolicy recursionMode) {
        this.path = path;
        this.recursionMode = recursionMode;
    }

    public String getPath() {
        return path;
    }

    public RecursionPolicy getRecursionMode() {
        return recursionMode;
    }
}
