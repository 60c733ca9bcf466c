package com.peltara.fsm.core;

import com.peltara.analytics.AnalyticsService;
import com.peltara.commonplatform.Components;
import com.peltara.fsm.core.index.PathIndex;
import com.peltara.fsm.core.index.PathIndexApi;
import com.peltara.fsm.util.FsUtil;
import java.io.File;
import java.util.Collection;
import java.util.Iterator;
import shaded.log.api.core.AppLogger;
import shaded.log.api.core.AppLoggerFactory;

/**
 * Interface to start and stop inotify watches.
 */
public class INotifyMonitor {
    /**
     * Counters are static, so they are shared by every monitor, and stop() resets them.
     */
    private static final AppLogger LOG = AppLoggerFactory.getLogger(INotifyMonitor.class);

    // Counters for start watching failures, used to throttle logging.
    private static int reMonitorCount = 0;
    private static int failedStartCount = 0;
    private static int invalidPathCount = 0;

    /**
     * The return value from startWatching().
     */
    public static final class WatchResult {
        public static final int WATCHED = 1;
        public static final int NO_SESSION = 2;
        public static final int INVALID_PATH = 3;
        public static final int ALREADY_WATCHED = 4;
        public static final int FAILED = 5;
    }

    /**
     * Low level attempt to start inotify at the given path.
     *
     * @param path Path to start monitoring (string)
     * @param allowPrune indicate whether to try pruning stale watches after an initial
     * unsuccessful attempt to start monitoring.
     * @return a {@link WatchResult#WATCHED WatchResult}
     */
    private int startWatching(String path, boolean allowPrune, WatchOptions options) {
        int failureReason;
        // Runs at most twice. A failed add on an existing path prunes once and clears allowPrune,
        // so a second failure ends as FAILED.
        for (;;) {
            // A missing session is checked before the path, so it wins over a null path. Neither
            // of these two exits is logged.
            if (session == null || session.isClosed()) {
                return WatchResult.NO_SESSION;
            } else if (path == null) {
                return WatchResult.INVALID_PATH;
            } else if (registry.containsPath(path)) {
                failureReason = WatchResult.ALREADY_WATCHED;
                break;
            }
            // inotify event mask used when no options are given
            int mask = options != null ? options.getMask() : 1996;
            int descriptor = session.addWatch(mask, path);
            // addWatch returns -1 when the watch was not added. The registry is written only after
            // that check, so this path never stores -1.
            if (descriptor != -1) {
                FsUtil.describe(LOG, path);
                registry.put(path, descriptor);
                Components.get(AnalyticsService.class).stats().increment("fsm.watching", registry.size2());
                return WatchResult.WATCHED;
            } else if (!new File(path).exists()) {
                failureReason = WatchResult.INVALID_PATH;
                break;
            } else if (allowPrune && pruneEnabled) {
                // With no roots to prune, this sets pruneEnabled to false, which ends
                // prune-and-retry for every later call as well.
                pruneStaleDescriptors();
                allowPrune = false;
            } else {
                failureReason = WatchResult.FAILED;
                break;
            }
        }

        logStartFailure(failureReason, path);
        return failureReason;
    }

    /**
     * When debug is off, each reason keeps its own counter and logs only on counts 1, 31, 61 and
     * so on (count % 30 == 1), reporting the running count. When debug is on, every failure is
     * logged with its path and the counters are not advanced.
     */
    private static void logStartFailure(int reason, String path) {
        final String message;
        final Object param;
        switch (reason) {
        case WatchResult.ALREADY_WATCHED:
            if (LOG.isDebugEnabled()) {
                message = "StartWatching already contained path {}";
                param = path;
            } else {
                reMonitorCount += 1;
                if (reMonitorCount % 30 == 1) {
                    message = "Attempt to re-monitor at least {} paths.";
                    param = reMonitorCount;
                } else {
                    return;
                }
            }
            break;
        case WatchResult.FAILED:
            if (LOG.isDebugEnabled()) {
                message = "Failed to start monitoring {}";
                param = path;
            } else {
                failedStartCount += 1;
                if (failedStartCount % 30 == 1) {
                    message = "Failed to start monitoring {} or more paths.";
                    param = failedStartCount;
                } else {
                    return;
                }
            }
            break;
        case WatchResult.INVALID_PATH:
            if (LOG.isDebugEnabled()) {
                message = "Failed to monitor invalid path {}";
                param = path;
            } else {
                invalidPathCount += 1;
                if (invalidPathCount % 30 == 1) {
                    message = "Failed to start monitoring {} or more invalid paths.";
                    param = invalidPathCount;
                } else {
                    return;
                }
            }
            break;
        // WATCHED, NO_SESSION and any unknown code are never logged.
        default:
            return;
        }

        LOG.warn(message, param);
    }

    /**
     * Unwatch the paths reported by the registry and remove them from the dispatcher.
     */
    private void pruneStaleDescriptors() {
        // Nothing here turns pruning back on once it is disabled.
        if (pruneEnabled) {
            Collection<String> roots = registry.getRoots();
            if (roots.size() == 0) {
                LOG.warn("Not able to prune any descriptors; disabling");
                pruneEnabled = false;
                return;
            }
            Iterator<String> i = roots.iterator();
            while (i.hasNext()) {
                String path = i.next();
                // unwatch drops the registry entry and the dispatcher listener for the descriptor,
                // and removePath then drops the path itself from the dispatcher.
                unwatch(path);
                dispatcher.removePath(path);
            }
        }
    }

    /**
     * Maps inotify watch descriptors to paths in the file system.
     */
    private final PathIndexApi registry = new PathIndex();

    /**
     * Indicate whether to prune previously added watch descriptors when an attempt
     * to add a watch fails for an existing path.
     */
    private boolean pruneEnabled = true;

    /**
     * The thread running the inotify event loop.
     */
    private Thread watchThread;

    /**
     * INotify session; instantiated on {@code start}.
     */
    private INotifySession session;

    /**
     * Parsed inotify events get sent here for processing.
     */
    private final EventDispatcher dispatcher;

    /**
     * Constructor which sets the dispatcher.
     */
    public INotifyMonitor(final EventDispatcher eventDispatcher) {
        this.dispatcher = eventDispatcher;
    }

    /**
     * Start watching a path.
     *
     * @return a {@link WatchResult} value
     */
    public synchronized final int watch(String path) {
        return startWatching(path, true, new WatchOptions(462));
    }

    public synchronized final int watchWithOptions(String path, WatchOptions options) {
        return startWatching(path, true, options);
    }

    public synchronized final String getPath(int id) {
        return registry.pathAt(id);
    }

    /**
     * Start watching thread for inotify descriptors.
     */
    public synchronized final void start() {
        // Both fields are nulled by stop(), so a stopped monitor can be started again.
        if (session != null || watchThread != null) {
            throw new IllegalStateException("This INotify has already been started");
        }

        session = INotifySession.open();

        // The loop thread uses the same session and ends once fetching stops returning 0, which
        // session.stop() in stop() brings about.
        watchThread = new Thread(new InotifyEventLoop(dispatcher, session));
        watchThread.start();
    }

    public synchronized final void recordPath(String path, String destination) {
        registry.replacePrefix(path, destination);
    }

    /**
     * Stop monitoring all inotify descriptors.
     */
    public synchronized final void stop() {
        if (session == null || session.isClosed()) {
            return;
        }

        registry.clear();

        session.stop();

        reMonitorCount = 0;
        failedStartCount = 0;
        invalidPathCount = 0;

        if (watchThread != null) {
            try {
                watchThread.join();
            } catch (InterruptedException e) {
                LOG.warn("Interrupted while waiting for Inotify thread to complete");
            }
            watchThread = null;
        }

        // Released only after the join, so the loop thread is not left using a released handle
        // after a normal join. If the join was interrupted, release still follows.
        session.release();
        session = null;
    }

    /**
     * Stop monitoring one path
     * @param path
     */
    public synchronized final void unwatch(String path) {
        if (session == null || session.isClosed()) {
            return;
        }

        // Registry keys are looked up in absolute form, so relative paths resolve against the
        // process working directory.
        String absolutePath = new File(path).getAbsolutePath();

        Integer descriptor = registry.getId (absolutePath);
        if (descriptor == null) {
            LOG.warn("No watch descriptor for '{}'", FsUtil.describe(LOG, absolutePath));
            return;
        }

        if (dispatcher != null && descriptor != -1) {
            int id = descriptor;
            if (dispatcher.listeners.containsKey(id)) {
                dispatcher.listeners.remove(Integer.valueOf(id));
            }
        }

        // The entry is removed before the native call, so a failed native stop still leaves the
        // path unregistered.
        registry.removeById (descriptor);

        if (INotifySession.nativeStopWatching(session.getHandle(), descriptor) != 0) {
            LOG.warn("Failed to stop watching '{}'", FsUtil.describe(LOG, absolutePath));
            return;
        }

        FsUtil.describe (LOG, path);
    }

    public final int getDescriptor(String path) {
        Integer id = registry.getId(path);

        // Unknown paths map to -1, the same value addWatch uses for failure.
        return id == null ? -1 : id;
    }

    /**
     * Remove the path from the registry.
     *
     * @return true if the registry held a descriptor for the path
     */
    public synchronized final boolean isWatched(String path) {
        // Removes the entry as it checks, so a second call for the same path returns false.
        Integer id = registry.removeByPath(path);
        return id != null;
    }

    /**
     * Return true if the registry contains the path.
     *
     * @return true - watched, false - not watched
     */
    public synchronized final boolean isRegistered(String path) {
        return registry.containsPath(path);
    }
}
