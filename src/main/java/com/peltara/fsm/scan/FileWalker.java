package com.peltara.fsm.scan;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import com.peltara.fsm.core.WatchedPath;
import com.peltara.policymanager.RecursionPolicy;

/**
 * A breadth-first directory walker that uses a FIFO queue and skips paths
 * it has already visited, unless a filter asks for full recursion.
 */

public class FileWalker {
    /**
     * The FIFO queue gives breadth-first order.
     */
    private final Queue<File> pending = new LinkedList<File>();
    protected final FileVisitor visitor;
    protected final VisitedPaths visited;
    protected Set<WatchedPath> scanFilters;

    /**
     * Construct a FileWalker with the given visitor, and no filters.
     * @param visitor the visitor for this {@link FileWalker}.
     */
    public FileWalker(final FileVisitor visitor) {
        super();

        this.visitor = visitor;
        this.visited = new VisitedPaths();
        // With null filters, full recursion is never on and the visitor receives null.
        this.scanFilters = null;
    }

    /**
     * Construct a FileWalker with the given visitor and the set of filters.
     */
    public FileWalker(final FileVisitor visitor, final Set<WatchedPath> filters) {
        super();

        this.visitor = visitor;
        this.visited = new VisitedPaths();
        this.scanFilters = filters;
    }

    /**
     * Start walking the file system starting from the given file.
     * @throws IOException if an I/O error occurs when processing a child file or directory.
     * @param initialPath file from which walking will start
     */
    public void walk(final File initialPath) throws IOException {
        File file = initialPath;

        while (file != null) {
            if (Thread.currentThread().isInterrupted()) {
                // An interrupt returns at once. Files already queued stay in the queue.
                return;
            }

            // Any FULL_RECURSION filter bypasses shouldDescend. Unreadable or already visited
            // files are then visited as well.
            boolean fullRecursionAllowed = false;
            if (this.scanFilters != null) {
                for (final WatchedPath scanFilter : this.scanFilters) {
                    if (scanFilter.getRecursionMode() == RecursionPolicy.FULL_RECURSION) {
                        /* We have to check once if full recursion is allowed */
                        fullRecursionAllowed = true;
                    }

                }
            }

            if (shouldDescend(file) || fullRecursionAllowed) {
                visit(file);
            }

            // Polling new file from the queue
            file = pending.poll();
        }
    }

    /**
     * Checks whether file ``file`` is worth checking (readable, hasn't been visited).
     * If returns ``true``, visiting it.
     *
     * This method is intended to be overriden if you need some specific checking
     * IE additional callback along with callback of ``visit``.
     *
     * @param file visited file
     * @return whether the walker should descend on this file
     */
    protected boolean shouldDescend(final File file) {
        // A file is only visited if it is readable and not yet marked.
        return file.canRead()
                && !this.visited.isVisited(file);
    }

    /**
     * First adds all files lying in ``file`` to the queue
     * then calls (depending on type of ``file``) an abstract callback of a visitor.
     * @throws IOException if visitor fails on the file or directory
     * @param fileToVisit directory or file to be visited
     */
    protected void visit(final File fileToVisit) throws IOException {
        // If file is a directory - adding all of its contents to the queue
        if (fileToVisit.isDirectory()) {
            // listFiles returns null when listing fails, and then nothing is queued.
            final File[] listed = fileToVisit.listFiles();
            if (listed != null) {
                for (final File subFile : listed) {
                    pending.offer(subFile);
                }
            }
        }

        if (fileToVisit.isDirectory()) {
            // Visiting directory
            this.visitor.onDirectory(fileToVisit, this.scanFilters);

        } else {
            // Visiting file
            this.visitor.onFile(fileToVisit, this.scanFilters);
        }

        // The file is marked only after the visitor returns. If the visitor throws, it stays
        // unmarked, its children stay queued and the walk ends.
        this.visited.markVisited(fileToVisit);
    }
}
