/*
 * onEvent handles one event per call. First, each watched root with a listener gets its masked
 * callbacks. Then IN_IGNORED drops the descriptor's entry in the dispatcher's listeners map,
 * directories are crawled or have their recorded path moved, and file flags become
 * FileSystemMonitorListener calls. The movedFrom map is the only state kept between events.
 */
package com.peltara.fsm.core;

import com.peltara.fsm.FileEventListener;
import com.peltara.fsm.FileSystemMonitorListener;
import com.peltara.fsm.scan.FileWalker;
import com.peltara.policymanager.RecursionPolicy;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Turns the resolved inotify events into the monitor's callbacks: file events go to the
 * FileSystemMonitorListener (a MOVED_FROM/MOVED_TO pair with one cookie is a move), every event
 * goes to the listeners of the watched roots whose mask asks for it, and a directory that appears
 * under a recursive root is crawled and watched. Runs on the dispatcher's thread.
 */
public class AnalyticsTracker2 {
    /**
     * Bit values of the Linux inotify event mask; they must match the kernel's, since event.mask
     * is tested against them.
     */
    private static final int IN_ACCESS = 0x1, IN_MODIFY = 0x2, IN_CLOSE_WRITE = 0x8, IN_CLOSE_NOWRITE = 0x10,
            IN_OPEN = 0x20, IN_MOVED_FROM = 0x40, IN_MOVED_TO = 0x80, IN_CREATE = 0x100, IN_DELETE = 0x200,
            IN_IGNORED = 0x8000;

    public final EventDispatcher fsm;
    private final FileSystemMonitorListener listener;
    /** Cookie of a MOVED_FROM to the path it left. */
    private final Map<Integer, String> movedFrom = new HashMap<>();

    public AnalyticsTracker2(EventDispatcher fsm, FileSystemMonitorListener listener) {
        this.fsm = fsm;
        this.listener = listener;
    }

    public void onEvent(InotifyEvent event, Set<WatchedPath> watchedPaths) {
        String path = event.path;
        for (WatchedPath watched : watchedPaths) {
            // Only Path roots can carry a FileEventListener, so other WatchedPath kinds and roots
            // without a listener get no per-event callbacks.
            if (watched instanceof Path && ((Path) watched).getListener() != null) {
                notify((Path) watched, event, path);
            }
        }

        if (event.hasFlag(IN_IGNORED)) {
            // the watch is gone (its path was deleted or unmounted)
            fsm.monitor.isWatched(path);
            // Removing the descriptor from the listeners map stops later lookups for that wd from
            // finding roots, and the event gets no further handling.
            fsm.listeners.remove(event.wd);
            return;
        }

        if (event.isDirectory()) {
            if (event.hasFlag(IN_CREATE | IN_MOVED_TO)) {
                watchNewDirectory(path, watchedPaths);
            }
            // A directory's MOVED_TO with a known cookie lets the monitor record the old and new
            // path; directory moves never reach onFileMoved.
            if (event.hasFlag(IN_MOVED_TO) && movedFrom.containsKey(event.cookie)) {
                fsm.monitor.recordPath(movedFrom.remove(event.cookie), path);
            }
            if (event.hasFlag(IN_MOVED_FROM)) {
                movedFrom.put(event.cookie, path);
            }
            return;
        }

        if (event.hasFlag(IN_CREATE)) {
            listener.onFileCreated(path);
        }
        if (event.hasFlag(IN_MODIFY)) {
            listener.onFileModified(path);
        }
        if (event.hasFlag(IN_CLOSE_WRITE)) {
            listener.onFileWritten(path);
        }
        if (event.hasFlag(IN_CLOSE_NOWRITE)) {
            listener.onFileClosed(path);
        }
        if (event.hasFlag(IN_DELETE)) {
            listener.onFileDeleted(path);
        }
        if (event.hasFlag(IN_MOVED_FROM)) {
            // Example: MOVED_FROM /a/x with cookie 7 stores 7 → /a/x; a later MOVED_TO /b/x with
            // cookie 7 removes that entry and calls onFileMoved("/a/x", "/b/x").
            movedFrom.put(event.cookie, path);
        }
        if (event.hasFlag(IN_MOVED_TO)) {
            String source = movedFrom.remove(event.cookie);
            if (source != null) {
                listener.onFileMoved(source, path);
            } else {
                // moved in from a place that is not watched
                listener.onFileCreated(path);
            }
        }
    }

    private void notify(Path root, InotifyEvent event, String path) {
        FileEventListener target = root.getListener();
        // A root mask of 0 means every event, since ~0 sets all bits. Example: mask IN_CREATE |
        // IN_DELETE (0x300) with an event mask of 0x102 (create and modify) fires only onCreate.
        int mask = root.getMask() == 0 ? ~0 : root.getMask();
        if ((mask & event.mask & IN_CREATE) != 0) {
            target.onCreate(path);
        }
        if ((mask & event.mask & IN_DELETE) != 0) {
            target.onDelete(path);
        }
        if ((mask & event.mask & IN_MODIFY) != 0) {
            target.onModify(path);
        }
        if ((mask & event.mask & IN_ACCESS) != 0) {
            target.onAccess(path);
        }
        if ((mask & event.mask & IN_CLOSE_WRITE) != 0) {
            target.onCloseWrite(path);
        }
        if ((mask & event.mask & IN_OPEN) != 0) {
            target.onOpen(path);
        }
        if ((mask & event.mask & IN_CLOSE_NOWRITE) != 0) {
            target.onCloseNoWrite(path);
        }
        if ((mask & event.mask & IN_MOVED_FROM) != 0) {
            target.onMovedFrom(path);
        }
        if ((mask & event.mask & IN_MOVED_TO) != 0) {
            target.onMovedTo(path);
        }
    }

    private void watchNewDirectory(String path, Set<WatchedPath> watchedPaths) {
        // Only roots whose recursion mode is not NO_RECURSION take part; if none do, the new
        // directory stays unwatched.
        Set<WatchedPath> recursive = new HashSet<>();
        for (WatchedPath watched : watchedPaths) {
            if (watched.getRecursionMode() != RecursionPolicy.NO_RECURSION) {
                recursive.add(watched);
            }
        }
        if (recursive.isEmpty()) {
            return;
        }
        // The store adds a watch for each directory the walker reaches, tagged with the recursive
        // roots, and ignores files.
        TransactionStore store = new TransactionStore(fsm) {
            @Override
            public void onDirectory(File directory, Set<WatchedPath> roots) {
                addPath(directory.getAbsolutePath(), roots);
            }

            @Override
            public void onFile(File file, Set<WatchedPath> roots) {
            }
        };
        try {
            new FileWalker(store, recursive).walk(new File(path));
        } catch (IOException e) {
            // the directory went away again
        }
        // finish() runs even after an IOException, so paths that failed during a partial crawl
        // still reach onFailedToWatch.
        fsm.finish();
    }
}
