/*
 * Holds a depth-ordered set of pending paths and, on each scheduled run, walks every one with
 * FileWalker, so each file reaches the shared FileSecurityScanner through ScanListener. If the
 * battery extra is set, the device must be charging or full and above 25 percent before anything
 * is scanned. The RunGuardTask flag makes an overlapping run return ALREADY_RUNNING rather than
 * scan twice. addPaths can run alongside a scan because the pending set is a
 * ConcurrentSkipListSet.
 */
package com.peltara.filesecurity.internal.task;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.peltara.acron.scheduler.ExecutionParams;
import com.peltara.acron.scheduler.task.TaskExtra;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.FileHelper;
import com.peltara.commonplatform.Components;
import com.peltara.filesecurity.internal.FileSecurityScanner;
import com.peltara.filesecurity.internal.ScanListener;
import com.peltara.fsm.core.PathUtil;
import com.peltara.fsm.scan.FileWalker;

import app.lib.logging.api.Logger;
import app.lib.logging.api.LoggerFactory;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentSkipListSet;

class FsmScanTask extends RunGuardTask {

    private static Logger LOG = LoggerFactory.getLogger(FsmScanTask.class);

    private final FileSecurityScanner scanner;

    FsmScanTask(FileSecurityScanner scanner) {
        this.scanner = scanner;
    }

    /**
     * Shallower paths come first, so a parent is walked before its children, and isCoveredByPrefix
     * can then skip those children.
     */
    protected final ConcurrentSkipListSet<String> pendingPaths = new ConcurrentSkipListSet<String>(new PathDepthComparator());

    final static class PathDepthComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            String path1 = (String)o1;
            String path2 = (String)o2;

            // "/a/b" has 2 separators and sorts before "/a/b/c" with 3. Ties fall back to string
            // order, so equal strings collapse into one entry.
            int result = FileHelper.countSeparators(path1) - FileHelper.countSeparators(path2);
            return result == 0 ? path1.compareTo(path2) : result;
        }
    }

    /**
     * A string prefix of path always sorts before it, so only the entries in headSet(path) need
     * testing.
     */
    private static boolean isCoveredByPrefix(SortedSet<String> set, String path) {
        for (String entry : set.headSet(path)) {
            if (path.startsWith(entry)) {
                return true;
            }
        }
        return false;
    }

    private FsmTask.TaskResult scanPendingPaths() {
        // These are the paths walked in this run, kept in plain string order for the prefix test.
        SortedSet<String> paths = new TreeSet<String>();
        Iterator<String> iterator = pendingPaths.iterator();
        while (iterator.hasNext()) {
            // Interruption is checked only between paths, so a walk already under way runs to its
            // end.
            if (Thread.currentThread().isInterrupted()) {
                return FsmTask.TaskResult.CANCELLED;
            }
            String path = PathUtil.normalize(iterator.next());
            if (!isCoveredByPrefix(paths, path)) {
                try {
                    // After a walk succeeds, continue skips the removal below, so the path stays
                    // queued for the next run. Covered paths and walks that failed are dropped.
                    new FileWalker(new ScanListener(scanner)).walk(new File(path));
                    paths.add(path);
                    // successfully walked paths stay pending
                    continue;
                } catch (IOException e) {
                    LOG.error("Unable to scan directory: " + e);
                }
            }
            iterator.remove();
        }
        return FsmTask.TaskResult.SUCCESS;
    }

    @Override
    public final FsmTask.TaskResult run(ExecutionParams executionParams) {
        final TaskExtra extras = executionParams.getExtras();
        if (extras.getBoolean(FsmTaskScheduler.TASK_EXTRA_BATTERY_REQUIRED, false)) {
            PlatformServices platformServices = Components.get(PlatformServices.class);
            Intent intent = platformServices.application().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int batteryLevel = -1;
            if (intent == null) {
                LOG.warn("battery intent is null");
            } else {
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || status == BatteryManager.BATTERY_STATUS_FULL;
                // The level only counts while charging or full
                if (isCharging) {
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                    int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                    // For example, level 40 on scale 50 gives 80. A scale of 0 or less gives -1.
                    batteryLevel = (scale > 0) ? level * 100 / scale : -1;
                }
            }

            // -1 stands for not charging, an unknown level or a missing intent, and all of these
            // fail here. Exactly 25 fails too.
            boolean useLowBattery = batteryLevel > 25;
            if (!useLowBattery) {
                new StringBuilder("Unable to perform task since battery is not charging or full enough: ")
                        .append(executionParams.getTag());
                return FsmTask.TaskResult.CONDITIONS_NOT_VALID;
            }
        }
        // tryStart claims the flag atomically, and finish releases it so a later run can start.
        if (tryStart()) {
            TaskResult result = scanPendingPaths();
            finish();
            return result;
        }
        new StringBuilder("Task already running; exiting: ").append(executionParams.getTag());
        return FsmTask.TaskResult.ALREADY_RUNNING;
    }

    @Override
    public final void addPaths(Collection<String> paths) {
        this.pendingPaths.addAll(paths);
    }
}
