/*
 * Receives callbacks from the monitor library and routes them to the security components. Created
 * and written files go to FileSecurityScanner. Moves and deletes update the PathIdRegistry,
 * ThreatStore, WarningQueue and scanner state. Failed-to-watch paths go to FsmScanTaskExecutor for
 * scheduled scanning. The only mutable state is a bounded set of filesystem types already logged
 * as unknown.
 */
package com.peltara.filesecurity.internal;

import com.peltara.appssecurity.database.ThreatStore;
import com.peltara.appssecurity.security.warning.WarningQueue;
import com.peltara.fsm.FileSystemMonitorListener;
import com.peltara.fsm.core.Path;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Handle filesystem events that come from the filesystem monitor backend library.
 *
 */
class FileSystemEventListener implements FileSystemMonitorListener {
    private static final h.m.l.a.b LOG = h.m.l.a.c
            .g(FileSystemEventListener.class);

    private final FileSecurityScanner fileSecurityScanner;

    private final PathIdRegistry fileIndex;

    private final FsmScanTaskExecutor fsmScanTaskExecutor;

    /**
     * Holds the filesystem types already warned about, so each type is logged once;
     * onUnknownFilesystem caps it at 100 entries.
     */
    private Set<String> reportedFilesystems = new HashSet<String>(1);

    FileSystemEventListener(FileSecurityScanner fileSecurityScanner, PathIdRegistry fileIndex,
                            FsmScanTaskExecutor fsmScanTaskExecutor) {
        super();
        this.fileSecurityScanner = fileSecurityScanner;
        this.fileIndex = fileIndex;
        this.fsmScanTaskExecutor = fsmScanTaskExecutor;
    }

    @Override
    public void onFileCreated(String path) {
        fileSecurityScanner.scanPath(path);
    }

    @Override
    public void onFileWritten(String path) {
        fileSecurityScanner.scanPath(path);
    }

    @Override
    public void onFileMoved(String path, String destinationPath) {
        // The boolean from renamePath decides whether a rescan is needed: when it is false the
        // file is scanned at its destination below, and when it is true no scan starts here.
        boolean isMoved = fileIndex.renamePath(path, destinationPath);
        // Stored threat records and queued warning URIs are rewritten from the old path to the
        // destination before the scanner forgets the old path.
        ThreatStore.getInstance().updateMovedFile(path, destinationPath);
        WarningQueue.getInstance().rewriteUris(path, destinationPath);
        fileSecurityScanner.clearPath(path);
        if(!isMoved) {
            fileSecurityScanner.scanPath(destinationPath);
        }
    }

    @Override
    public void onFileDeleted(String path) {
        // Delete follows the same order as a move (registry, threat store, then scanner) but never
        // starts a scan.
        fileIndex.removePath(path);
        ThreatStore.getInstance().deleteIfResolved(path);
        fileSecurityScanner.clearPath(path);
    }

    @Override
    public void onMonitorStopped() {
    }

    @Override
    public void onMonitorStarted() {
    }

    @Override
    public void onFileModified(String path) {
        if (null != path && path.startsWith("/system")) {

        }
    }

    @Override
    public void onFileClosed(String path) {
    }

    @Override
    public void onUnknownFilesystem(String filesystemType) {
        if (reportedFilesystems.contains(filesystemType)) {
            return;
        } else if (reportedFilesystems.size() >= 100) {
            LOG.error("Resetting cache. Max unique filesystems already cached " + reportedFilesystems);
            reportedFilesystems.clear();
        }
        reportedFilesystems.add(filesystemType);
        LOG.warn("UnknownFilesystem", "Type", filesystemType);
    }

    @Override
    public void onFailedToWatch(Collection<String> paths) {
        Collections.unmodifiableCollection(paths);
        // The executor adds these paths to each distinct scan task and then schedules the tasks.
        fsmScanTaskExecutor.updateFailedToWatchPaths(paths);
    }

    @Override
    public void onRootPathsCrawled(List<Path> crawledPaths) {
        // A null list is only logged; a non-null list is accepted with no further work.
        if (crawledPaths == null) {
            LOG.warn("Received null root paths for monitor crawl");
            return;
        }
    }
}
