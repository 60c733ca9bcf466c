/*
 * Scans a resource on disk: a directory is walked breadth-first with FileTreeWalker, and each
 * regular file is opened through the context's file store and passed to scanChild, while any other
 * resource goes to scanChild directly. scanChild lets a resource-specific Scannable scan it, then
 * runs the matching action under the session lock.
 */
package com.peltara.scan.traversal;

import com.peltara.scan.IScannableResource;
import com.peltara.scan.ScanAction;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.Scannable;
import com.peltara.scan.file.FileResource;
import com.peltara.scan.file.TypedResource;
import app.io.StreamUtils;

import java.io.File;
import java.io.IOException;

public class DirectoryScanner implements Scannable {
    /**
     * Running totals shared by all instances, added to only for files whose scanChild returned
     * without a ScanException.
     */
    public static long totalTimeMillis;
    public static long totalBytes;
    public static int fileCount;

    static private final p.d.b log = p.d.c.f(DirectoryScanner.class);

    protected IScannableResource resource;

    public DirectoryScanner(IScannableResource resource) {
        this.resource = resource;
    }

    protected void scanChild(IScannableResource resource, ScanContext context) throws ScanException {
        if (resource == null) {
            return;
        }

        // A DirectoryScanner handler is not run here because the walk already reaches every nested
        // file; any other handler scans the resource first, then the action runs.
        Scannable handler = context.getScannableFactory().createScannable(resource);
        if (handler != null) {
            if (!(handler instanceof DirectoryScanner)) {
                handler.scan(context);
            }
        }

        ScanAction action = context.getActionFactory().createAction(resource);
        if (action != null) {
            synchronized (context.getSession()) {
                action.perform(resource, context);
            }
        }
    }

    @Override
    public void scan(ScanContext context) throws ScanException {
        try {
            // tell the context we entered.
            context.onScanBegin(this, resource, context);

            File file = null;

            if (resource instanceof FileResource) {
                file = ((FileResource) resource).getFile();
            }

            if (file != null && file.isDirectory()) {
                FileResource fileRes = (FileResource) resource;

                FileTreeWalker walker = new FileTreeWalker();
                FileVisitor visitor = new FileVisitor() {
                    @Override
                    public final void visit(File file) throws IOException {
                        long start = System.currentTimeMillis();
                        TypedResource result = null;
                        try {
                            String.format("Scanning %s: %d, %.2f", file.getAbsolutePath(), file.length(), (float) walker.directoryCount / walker.subdirectoryCount);
                            result = context.getFileStore().open(file.getAbsolutePath());
                            scanChild(result, context);
                            totalTimeMillis += (System.currentTimeMillis() - start);
                            totalBytes += file.length();
                            fileCount++;
                        } catch (ScanException e) {
                            log.error("While scanning " + result, e);
                        } finally {
                            // Each opened file is closed after its scan, whether or not it failed.
                            StreamUtils.closeQuietly(result);
                        }
                    }
                };

                walker.visitors.add(visitor);

                try {
                    walker.walk(fileRes.getFile());
                } catch (IOException e) {
                    throw new ScanException("While scanning " + resource, e);
                }
            } else {
                scanChild(resource, context);
            }
        } finally {
            // Always tell the context we've left, regardless of what happened.
            context.onScanEnd(this, resource, context);

            // A resource holding an open handle is closed here, after the end event.
            if (resource instanceof TypedResource)
                ((TypedResource) resource).close();
        }
    }
}
