/*
 * Callbacks a walker invokes for each visited directory or file, passing the active scan filters,
 * which may be null or empty.
 */
package com.peltara.fsm.scan;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import com.peltara.fsm.core.WatchedPath;

public interface FileVisitor {
    void onDirectory(File childFile, Set<WatchedPath> scanFilters);

    void onFile(File childFile, Set<WatchedPath> scanFilters) throws IOException;
}
