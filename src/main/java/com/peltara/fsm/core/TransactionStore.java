package com.peltara.fsm.core;

import com.peltara.fsm.scan.FileVisitor;

import java.util.Set;

/**
 * The crawl's visitor: each path it is given gets an inotify watch with the roots' mask, and the
 * watch descriptor is tied to the watched roots that reached it; a path that can't be watched is
 * recorded for the fallback scans.
 */
public abstract class TransactionStore implements FileVisitor {
    protected final EventDispatcher fsm;

    public TransactionStore(EventDispatcher fsm) {
        this.fsm = fsm;
    }

    public void addPath(String path, Set<WatchedPath> watchedPaths) {
        int mask = 0;
        if (watchedPaths != null) {
            for (WatchedPath watched : watchedPaths) {
                if (watched instanceof Path) {
                    mask |= ((Path) watched).getMask();
                }
            }
        }
        INotifyMonitor monitor = fsm.monitor;
        int result = monitor.watchWithOptions(path, mask == 0 ? null : new WatchOptions(mask));
        if (result == INotifyMonitor.WatchResult.FAILED) {
            fsm.recordFailure(path);
        } else if (watchedPaths != null) {
            fsm.attach(monitor.getDescriptor(path), watchedPaths);
        }
    }
}
