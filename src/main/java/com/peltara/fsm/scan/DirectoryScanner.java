/*
 * Walks a directory tree breadth-first from a root and reports each readable directory it has not
 * yet seen to the visitor, with an empty filter set; files are never reported. Before a directory
 * is listed, its path and then each of its ancestors are looked up in the rule list, and the first
 * exact match decides. IGNORE skips that directory and so everything under it; any other action,
 * or no match, lets it be scanned. The queue and seen set are fields, so they persist across calls
 * to scan.
 */
package com.peltara.fsm.scan;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;

public final class DirectoryScanner {

    private final LinkedList<File> queue = new LinkedList<File>();
    private final FileVisitor visitor;
    private final HashSet<String> seen;
    private final PathRuleList rules;

    public DirectoryScanner(PathRuleList rules, FileVisitor visitor) {
        this.visitor = visitor;
        this.seen = new HashSet<String>();
        this.rules = rules;
    }

    public final void scan(File root) {
        File dir;
        nextDir:
        for (dir = root; dir != null; dir = this.queue.poll()) {
            if (Thread.currentThread().isInterrupted()) {
                return;
            }

            // The absolute form makes the seen set and the rule lookup both compare full paths.
            dir = dir.getAbsoluteFile();
            boolean scan = dir.isDirectory() && dir.canRead()
                    && !this.seen.contains(dir.getPath());

            PathRuleList rules = this.rules;
            if (scan && rules != null) {
                int i = 0;
                String path = dir.getPath();
                int length = path.length();

                while (true) {
                    PathRuleList.RuleAction action = null;

                    PathRuleList.PathRule rule;
                    int size;
                    while (true) {
                        if (i < rules.rules.size()) {
                            rule = rules.rules.get(i);
                            size = rule.path.length();
                            // A rule applies only when its path equals exactly the first length
                            // characters of path, so a rule for /a/b never matches /a/bc.
                            if (size != length
                                    || !rule.path.regionMatches(0, path, 0, length)) {
                                ++i;
                                continue;
                            }

                            action = rule.action;
                            break;
                        }

                        // no rule for this path, retry with its parent
                        length = PathRuleList.lastSeparatorIndex(path, length);
                        if (length <= 0) {
                            break;
                        }
                        i = 0;
                    }

                    if (action == PathRuleList.RuleAction.IGNORE) {
                        scan = false;
                    }
                    break;
                }

            }

            if (scan) {
                File[] contents = dir.listFiles();
                if (contents != null) {
                    File[] children = contents;
                    int count = contents.length;

                    for (int index = 0; index < count; ++index) {
                        File file = children[index];
                        if (Thread.currentThread().isInterrupted()) {
                            // An interrupt abandons the listing, so this directory is neither
                            // reported nor marked seen, and the check at the top of the loop then
                            // returns.
                            continue nextDir;
                        }

                        if (file.isDirectory()) {
                            this.queue.offer(file);
                        }
                    }
                }

                this.visitor.onDirectory(dir, Collections.emptySet());
                // A directory queued twice before it is scanned is skipped by the seen check when
                // it is dequeued again.
                this.seen.add(dir.getPath());
            }
        }

    }
}
