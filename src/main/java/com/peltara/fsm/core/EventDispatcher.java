package com.peltara.fsm.core;

import com.peltara.fsm.FileSystemMonitorListener;
import com.peltara.fsm.FsmManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The monitor's one worker thread: crawls, watch changes and the parsed inotify events all run
 * on it, in the order they were posted. It keeps which watched roots each watch descriptor
 * serves, the roots being watched, and the paths that could not be watched.
 */
public class EventDispatcher {
    public final FsmManager fsm;
    public final INotifyMonitor monitor;
    public final AnalyticsTracker2 analytics;
    public final PathStore pathStore = new PathStore();
    public final FailedPaths scanQueue = new FailedPaths();
    /** Watch descriptor to the watched roots whose crawl reached it. */
    public final Map<Integer, Set<WatchedPath>> listeners = new ConcurrentHashMap<>();

    private final FileSystemMonitorListener listener;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "fsm-dispatcher");
        thread.setDaemon(true);
        return thread;
    });
    private volatile boolean enabled = true;
    private volatile boolean initialized;

    public EventDispatcher(FsmManager fsm, FileSystemMonitorListener listener) {
        this.fsm = fsm;
        this.listener = listener;
        this.monitor = new INotifyMonitor(this);
        this.analytics = new AnalyticsTracker2(this, listener);
    }

    public void dispatch(Runnable task) {
        if (!enabled) {
            return;
        }
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            // shut down
        }
    }

    public void post(Runnable task) {
        dispatch(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        if (!enabled) {
            return;
        }
        try {
            executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            // shut down
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** A crawl ended: the paths it could not watch go to the listener. */
    public void finish() {
        List<String> failed = scanQueue.drain();
        if (!failed.isEmpty()) {
            listener.onFailedToWatch(failed);
        }
    }

    public void recordFailure(String path) {
        scanQueue.add(path);
    }

    public void attach(int descriptor, Set<WatchedPath> watchedPaths) {
        if (descriptor == -1) {
            return;
        }
        listeners.computeIfAbsent(descriptor, id -> new CopyOnWriteArraySet<>()).addAll(watchedPaths);
    }

    public Set<WatchedPath> getWatchedPaths(int descriptor) {
        Set<WatchedPath> paths = listeners.get(descriptor);
        return paths != null ? paths : Collections.<WatchedPath>emptySet();
    }

    public void removePath(String path) {
        pathStore.removePath(path);
    }

    /** Ends the worker thread; nothing posted later runs. */
    public void shutdown() {
        enabled = false;
        executor.shutdownNow();
    }

    /** The roots being watched. */
    public static final class PathStore {
        private final List<WatchedPath> roots = new ArrayList<>();

        public synchronized void reset(List<WatchedPath> paths) {
            roots.clear();
            if (paths != null) {
                roots.addAll(paths);
            }
        }

        public synchronized void removePath(String path) {
            roots.removeIf(root -> root.getPath().equals(path));
        }

        public synchronized List<WatchedPath> getRoots() {
            return new ArrayList<>(roots);
        }
    }

    /** Paths that could not be watched, until a crawl's end hands them on. */
    public static final class FailedPaths {
        private final List<String> paths = new ArrayList<>();

        public synchronized void add(String path) {
            paths.add(path);
        }

        public synchronized void reset() {
            paths.clear();
        }

        synchronized List<String> drain() {
            List<String> drained = new ArrayList<>(paths);
            paths.clear();
            return drained;
        }
    }
}
