/*
 * Builds a small tree under a temporary sdcard folder and a rule list that ignores Android
 * recursively while marking Android/data/cache for scan. DirectoryScanner then runs with a visitor
 * that records each directory relative to the root and throws on any file. The expected result is
 * the root, Download and Download/apks, so the scan rule below the ignored folder is never
 * reached. Both lists are sorted before comparing, which checks which directories were seen and
 * how many times, not their order.
 */
package com.peltara.fsm.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltara.fsm.core.WatchedPath;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** A directory tree made here is scanned: every readable directory is reported once, ignored subtrees are skipped. */
public class DirectoryScannerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void reportsDirectoriesButNotIgnoredSubtrees() throws Exception {
        File root = tmp.newFolder("sdcard");
        new File(root, "Download/apks").mkdirs();
        new File(root, "Android/data/cache").mkdirs();
        // A real file is placed in the tree so that a scanner reporting files would trip the
        // visitor's AssertionError.
        new File(root, "Download/a.apk").createNewFile();

        PathRuleList rules = new PathRuleList();
        // Both rules are added with true as the last argument; the expected list shows that the
        // ignore rule on Android also keeps out the scan rule on the nested cache folder.
        rules.addRule(new File(root, "Android").getPath(), PathRuleList.RuleAction.IGNORE, true);
        rules.addRule(new File(root, "Android/data/cache").getPath(), PathRuleList.RuleAction.SCAN, true);

        List<String> seen = new ArrayList<>();
        new DirectoryScanner(rules, new FileVisitor() {
            @Override
            public void onDirectory(File dir, Set<WatchedPath> filters) {
                // Relativizing the root against itself gives the empty string, which matches the
                // first expected entry.
                seen.add(root.toPath().relativize(dir.toPath()).toString());
                // Every reported directory must come with an empty filter set.
                assertTrue(filters.isEmpty());
            }

            @Override
            public void onFile(File file, Set<WatchedPath> filters) {
                throw new AssertionError("files are not reported: " + file);
            }
        }).scan(root);

        // breadth first; Android (ignored) is not listed, so nothing below it is reached
        List<String> expected = new ArrayList<>();
        expected.add("");
        expected.add("Download");
        // File.getPath uses the platform separator, as Path.toString does in the recorded entries,
        // so the two strings match on any OS.
        expected.add(new File("Download", "apks").getPath());
        // Sorting with null uses the natural String order, so a report repeated twice would still
        // show as a mismatch in the sizes.
        seen.sort(null);
        expected.sort(null);
        assertEquals(expected, seen);
    }
}
