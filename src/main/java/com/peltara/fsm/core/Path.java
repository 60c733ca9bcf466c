package com.peltara.fsm.core;

import com.peltara.fsm.FileEventListener;
import com.peltara.policymanager.RecursionPolicy;

/**
 * A root path of the file system monitor: where to watch, the inotify mask to watch it with (0:
 * the monitor's default), who to tell of its events (may be null) and how far below it to go.
 * The crawl reports them back (FileSystemMonitorListener.onRootPathsCrawled).
 */
public class Path extends WatchedPath {
    private final int mask;
    private final FileEventListener listener;

    public Path(String path, int mask, FileEventListener listener, RecursionPolicy recursionMode) {
        super(path, recursionMode);
        this.mask = mask;
        this.listener = listener;
    }

    public int getMask() {
        return mask;
    }

    public FileEventListener getListener() {
        return listener;
    }
}
