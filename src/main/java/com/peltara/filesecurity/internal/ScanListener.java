/*
 * Adapts walker callbacks to the scanner: each visited file goes to scanPath, and directories are
 * ignored.
 */
package com.peltara.filesecurity.internal;

import com.peltara.fsm.core.WatchedPath;
import com.peltara.fsm.scan.FileVisitor;

import java.io.File;
import java.io.IOException;
import java.util.Set;

public final class ScanListener implements FileVisitor {
    final FileSecurityScanner scanner;

    public ScanListener(FileSecurityScanner scanner) {
        this.scanner = scanner;
    }
    @Override
    public void onFile(File file, Set<WatchedPath> excludeFilters) throws IOException {
        // If canonicalizing throws IOException, the error passes up to the walker's caller.
        scanner.scanPath(file.getCanonicalPath());
    }
    @Override
    public void onDirectory(File file, Set<WatchedPath> excludeFilters) {}
}
