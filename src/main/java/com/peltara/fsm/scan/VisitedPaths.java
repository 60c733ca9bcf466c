/*
 * Remembers visited files as absolute path strings in a set; paths are not canonicalised, so
 * /a/../b and /b, or a link and its target, count as different paths.
 */
package com.peltara.fsm.scan;

import java.io.File;
import java.util.HashSet;

/**
 * A class for tracking paths visited by the {@link FileWalker}
 */

public class VisitedPaths {
    private final HashSet<String> paths = new HashSet<String>();

    public void markVisited(final File file) {
        this.paths.add(file.getAbsolutePath());
    }

    public boolean isVisited(final File file) {
        return containsPath(file.getAbsolutePath());
    }

    public boolean containsPath(final String path) {
        return this.paths.contains(path);
    }
}
