/*
 * Walks a file tree breadth-first from a start path using a queue, calling every registered
 * visitor on each readable regular file. Paths that do not exist, cannot be read or whose
 * canonical path was already seen are skipped, so a symbolic-link loop is not walked twice.
 */
package com.peltara.scan.traversal;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;

public class FileTreeWalker {
    static private final p.d.b log = p.d.c.f(FileTreeWalker.class);

    /**
     * Read by DirectoryScanner; subdirectoryCount counts queued children that are directories, and
     * directoryCount grows once per visitor for each processed directory.
     */
    int subdirectoryCount;
    int directoryCount;
    private Queue<File> pending = new LinkedList<File>();
    LinkedList<FileVisitor> visitors = new LinkedList<FileVisitor>();
    protected VisitedPaths visited = new VisitedPaths();

    final public void walk(File file) throws IOException {
        while (true) {
            boolean shouldProcess = false;

            shouldProcess = file.exists();
            if (shouldProcess) {
                shouldProcess = file.canRead();

                if (shouldProcess) {
                    shouldProcess = !visited.paths.contains(file.getCanonicalPath());
                }
            }

            if (shouldProcess) {
                if (file.isDirectory()) {
                    // listFiles returns null on an I/O error, and then the directory contributes
                    // no children.
                    File[] listing = file.listFiles();
                    if (listing != null) {
                        for (File f : listing) {
                            pending.offer(f);
                            if (f.isDirectory()) {
                                ++subdirectoryCount;
                            }
                        }
                    }
                }

                for (FileVisitor visitor : visitors) {
                    if (file.isDirectory()) {
                        directoryCount++;
                    } else {
                        visitor.visit(file);
                    }
                }

                // Recorded after the visitors run; the start path is checked like any queued path.
                visited.paths.add(file.getCanonicalPath());
            }

            if (pending.isEmpty()) {
                break;
            }

            file = pending.remove();
        }
    }
}
