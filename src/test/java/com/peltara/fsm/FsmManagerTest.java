/*
 * Runs the filesystem monitor on a temporary Documents folder with full recursion and records each
 * create, write, move and delete callback as a text line in seen. It first probes until the watch
 * reports anything, then writes a file and renames it, and checks that the rename arrives as one
 * move with no delete of the old path. It then makes a sub-folder and writes into it until a write
 * inside it is reported. The only component is an analytics proxy whose stats member returns a
 * Stats that ignores calls, and the monitor is switched off in finally.
 */
package com.peltara.fsm;

import static org.junit.Assert.assertTrue;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.fsm.core.Path;
import com.peltara.policymanager.RecursionPolicy;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The monitor pairs a rename's two halves into one move, and follows a new sub-folder of a recursive root. */
public class FsmManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Recorder appends from the monitor's callbacks while the test thread streams and searches the
     * list, so a copy-on-write list is used.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    /**
     * Polls up to 100 times at 100 ms intervals, about 10 s, then asserts the condition once more,
     * so a timeout fails the test at this point.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void renameIsOneMoveAndNewSubFolderIsWatched() throws Exception {
        Stats stats = (Stats) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Stats.class},
                (p, m, a) -> null);
        // This proxy returns stats for the stats member and null for every other one, so
        // unexpected calls do not fail here as they do in the file-security tests; a member with a
        // primitive return would throw on the null.
        Object component = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AnalyticsService.class}, (p, m, a) -> m.getName().equals("stats") ? stats : null);
        Components.setComponentProvider(() -> (Component) component);

        File root = tmp.newFolder("Documents");
        // The monitor's first argument is null, and Recorder is the listener that fills seen.
        FsmManager fsm = new FsmManager(null, new Recorder());
        fsm.setRootPaths(Collections.singletonList(new Path(root.getPath(), 0, null, RecursionPolicy.FULL_RECURSION)));
        fsm.start();
        try {
            // the watch is set up in the background: drop files until one is seen
            for (int i = 0; seen.isEmpty() && i < 100; i++) {
                Files.write(new File(root, "probe-" + i).toPath(), new byte[]{1});
                Thread.sleep(100);
            }
            File a = new File(root, "a.txt");
            Files.write(a.toPath(), new byte[]{2});
            await(() -> seen.contains("written " + a.getPath()));

            File b = new File(root, "b.txt");
            // The rename stays within the watched root, so both the old and the new path are
            // inside the watch.
            assertTrue(a.renameTo(b));
            await(() -> seen.contains("moved " + a.getPath() + " -> " + b.getPath()));
            // Passing seen.toString() as the message shows every recorded event if a delete of the
            // old path slipped through.
            assertTrue(seen.toString(), !seen.contains("deleted " + a.getPath()));

            File sub = new File(root, "sub");
            assertTrue(sub.mkdir());
            // the new folder gets its own watch once it is seen; keep writing until a file in it is seen
            for (int i = 0; i < 100 && seen.stream().noneMatch(s -> s.startsWith("written " + sub.getPath())); i++) {
                Files.write(new File(sub, "c-" + i + ".txt").toPath(), new byte[]{3});
                Thread.sleep(100);
            }
            assertTrue(seen.toString(), seen.stream().anyMatch(s -> s.startsWith("written " + sub.getPath() + "/c-")));
        } finally {
            // The monitor is switched off with setActive(false) in finally, so the watch ends even
            // when an assertion fails.
            fsm.setActive(false);
        }
    }

    /**
     * Only the create, write, move and delete callbacks record anything, so seen never holds
     * modify, close or lifecycle events.
     */
    private final class Recorder implements FileSystemMonitorListener {
        @Override public void onFileCreated(String path) { seen.add("created " + path); }
        @Override public void onFileWritten(String path) { seen.add("written " + path); }
        @Override public void onFileMoved(String path, String destinationPath) { seen.add("moved " + path + " -> " + destinationPath); }
        @Override public void onFileDeleted(String path) { seen.add("deleted " + path); }
        @Override public void onMonitorStopped() { }
        @Override public void onMonitorStarted() { }
        @Override public void onFileModified(String path) { }
        @Override public void onFileClosed(String path) { }
        @Override public void onUnknownFilesystem(String filesystemType) { }
        @Override public void onFailedToWatch(Collection<String> paths) { }
        @Override public void onRootPathsCrawled(List<Path> crawledPaths) { }
    }
}
