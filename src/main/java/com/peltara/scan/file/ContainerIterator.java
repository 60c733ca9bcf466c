/*
 * Walks a container file depth-first and hands out its entries one at a time. A stack holds one
 * frame per open archive, starting with the root file at depth 0. Each next call reads from the
 * top frame, skips directories, wraps the entry's bytes in pooled buffers and filters, and builds
 * metadata for it. A ZIP-typed entry below maxDepth gets a new frame; that entry is returned only
 * once its own frame runs dry. Frames release their buffers and add their archive errors to the
 * anomaly list when they close.
 */
package com.peltara.scan.file;

import com.peltara.scan.IResourceMetadataFactory;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceMetadata;
import com.peltara.scan.file.filter.Filter2;
import com.peltara.scan.file.filter.Filter2.FilterFactory;
import com.peltara.scan.file.filter.BufferedFilter.BufferedFilterFactory;
import com.peltara.scan.file.filter.ByteCountingFilter.ByteCountingFilterFactory;
import com.peltara.scan.file.filter.PassThroughFilter.PassThroughFilterFactory;
import com.peltara.scan.file.filter.Sha1Filter.Sha1FilterFactory;
import com.peltara.scan.file.zip.ZipErrorSource;
import com.peltara.scan.file.zip.ZipFormatException;

import app.io.BufferPool;
import app.io.StreamUtils;
import app.mime.MimeTypes2;
import app.core.registry.RegistryProvider;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

import lombok.SneakyThrows;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.zip.UnsupportedZipFeatureException;
import org.apache.tika.mime.MediaType;
import org.apache.tika.mime.MediaTypeRegistry;

/**
 * Encapsulates traversal through a ZIP file's sub-resources.
 * <p/>
 * Nested archives are descended into depth-first up to maxDepth; a nested
 * archive's own entry is returned once all of its entries have been returned.
 */
public class ContainerIterator implements Closeable {

    /**
     * Default filter factory order handed to Filter2.Builder.build for every entry.
     */
    public static final List<FilterFactory> DEFAULT_FILTER_BUILDERS = Arrays.asList(
            new PassThroughFilterFactory(),
            new ByteCountingFilterFactory(),
            new Sha1FilterFactory(),
            new BufferedFilterFactory());

    protected List<FilterFactory> filterBuilders;
    protected IResourceMetadataFactory mdFactory;
    protected int maxDepth;
    protected Stack<ContainerFrame> stack = new Stack<ContainerFrame>();

    private final MediaTypeRegistry registry;

    private ArrayList<ZipFormatException> anomalies = new ArrayList<ZipFormatException>();

    public ContainerIterator(
            ContainerFile top,
            List<FilterFactory> filterBuilders,
            IResourceMetadataFactory mdFactory,
            int maxDepth
    ) {
        // An empty list is replaced by a single pass-through factory, so every entry still gets a
        // factory to build its filter stack from.
        this.filterBuilders = !filterBuilders.isEmpty() ? filterBuilders
                                : Arrays.asList(new FilterFactory[]{new PassThroughFilterFactory()});

        this.mdFactory = mdFactory;
        this.maxDepth = maxDepth;
        // use the factory's own registry when it provides one
        this.registry = (mdFactory instanceof RegistryProvider)
                            ? ((RegistryProvider) mdFactory).getRegistry()
                            : MediaTypeRegistry.getDefaultRegistry();
        // The root frame has depth 0 and an empty root path, so its entries get root-relative
        // paths such as "/b/c.txt", and it is never returned as an entry.
        stack.push(new ContainerFrame(top.getArchive(), top.getUri(), "", 0, top));
    }

    @SneakyThrows
    private BufferedInputStream buffer(InputStream in) {
        try {
            return BufferPool.getInstance().borrow(in);
        }
        catch (Exception ex) {
            throw lombok.Lombok.sneakyThrow(new IOException(ex));
        }
    }

    private boolean isDecomposable(ResourceMetadata metadata) {
        MediaType type = metadata.getContentMediaType();

        // A type counts as an archive if it is ZIP itself or any type the chosen registry lists as
        // a specialization of ZIP.
        return registry.isSpecializationOf(type, MimeTypes2.ZIP) || type.equals(MimeTypes2.ZIP);
    }

    @Override
    public void close() {
        // Closes the innermost frame first, before the archives it reads from.
        while (!stack.isEmpty()) {
            stack.pop().close();
        }
    }

    /**
     * Returns the live list, which grows as frames are closed.
     */
    public ArrayList<ZipFormatException> getAnomalies() { return anomalies; }

    /**
     * For a nested frame this returns the entry's content resource, creating it on demand; for the
     * root frame, the top file; null once traversal is over.
     */
    public IScannableResource getCurrentContainer() throws IOException {
        if (!stack.isEmpty()) {
            IScannableResource container = stack.peek().container;

            if (container instanceof ContainerEntry) {
                return ((ContainerEntry) container).getContentStream();
            }
            else {
                return container;
            }
        }

        return null;
    }

    @SneakyThrows
    public ContainerEntry next() {

        Loop:
        while (!stack.isEmpty()) {
            ContainerFrame frame = stack.peek();

            ArchiveEntry entry;
            // Holds a read failure so it can be rethrown after the frame has been popped and
            // closed.
            IOException exception = null;

            try {
                entry = frame.archive.getNextEntry();
            }
            catch (UnsupportedZipFeatureException unsupported) {
                // unsupported ZIP features end this container without an error
                entry = null;
            }
            catch (IOException ioe) {
                entry = null;
                exception = ioe;
            }
            catch (IllegalArgumentException iae) {
                // An IllegalArgumentException from the reader is treated like an I/O failure.
                exception = new IOException(iae);
                entry = null;
            }

            // An exhausted or failed frame is closed first, so its anomalies are collected. A
            // nested frame then returns its own entry, after its children, and any stored
            // exception is not thrown.
            if (entry == null) {
                frame = stack.pop();
                frame.close();

                if (frame.depth > 0 && frame.container instanceof ContainerEntry) {
                    return (ContainerEntry) frame.container;
                }
                else if (exception != null) {
                    throw lombok.Lombok.sneakyThrow(exception);
                }
                else {
                    // The root frame ended cleanly; the loop sees an empty stack and next returns
                    // null.
                    continue Loop;
                }
            }
            else if (entry.isDirectory()) {
                continue Loop;
            }

            String path = "/" + entry.getName();
            String innerURI = frame.path + path;
            String rootPath = frame.rootPath + path;

            // The previous entry's buffer goes back to the pool before a new one is taken, so each
            // frame holds one current buffer at a time.
            if (frame.currentStream != null) {
                BufferPool.getInstance().release(frame.currentStream);
            }

            // Reading the archive stream yields only the current entry's bytes.
            frame.currentStream = buffer(frame.archive);

            // getSize is -1 when the archive does not record the size; that value is passed
            // through unchanged.
            ResourceMetadata inner = mdFactory.createMetadata(frame.currentStream,
                                                              path,
                                                              (int) entry.getSize(),
                                                              null
            );

            inner.put("com.peltara.scan.ResourceMetadata.rootRelativePath", rootPath);

            inner.getContentMediaType();
            Stack<Filter2> filters = Filter2.Builder.build(filterBuilders,
                                                         frame.currentStream
            );

            // The entry takes its parent frame's depth, not the depth of the frame it may open.
            ContainerEntry zipEntry = new ContainerEntry(inner,
                                                         innerURI,
                                                         frame.depth,
                                                         filters
            );

            // With maxDepth 1, ZIPs at the top level (frame depth 0) are opened at depth 1, but
            // ZIPs inside them fail 1 < 1 and are returned as plain entries; with maxDepth 0
            // nothing is opened.
            if (isDecomposable(inner)
                && frame.depth < maxDepth) {
                // The nested archive is read through the top filter's stream, not the raw entry
                // buffer.
                BufferedInputStream buffered = buffer(filters.peek().getStream());

                ArchiveInputStream archive;

                try {
                    archive = ArchiveStreams.toArchiveStream(buffered,
                                                            inner.getLong("com.peltara.scan.ResourceMetadata.size")
                    );
                }
                catch (Exception ex) {
                    // not readable as an archive: return it as a plain entry
                    BufferPool.getInstance().release(buffered);

                    return zipEntry;
                }

                // This entry becomes the frame's container, so it is returned once the frame is
                // exhausted.
                ContainerFrame container = new ContainerFrame(archive,
                                                              innerURI,
                                                              rootPath,
                                                              frame.depth + 1,
                                                              zipEntry
                );

                container.entry = entry;
                // Kept so the nested buffer is released when this frame closes.
                container.previousStream = buffered;
                stack.push(container);
                // The loop goes on to read the new frame's first entry at once.
                continue Loop;
            }

            return zipEntry;
        }

        return null;
    }

    /**
     * Per-archive state: the reader, the URI and root-relative prefixes for its entries, its
     * depth, and the resource it came from.
     */
    final class ContainerFrame implements Closeable {
        final ArchiveInputStream archive;
        ArchiveEntry entry;
        BufferedInputStream previousStream;
        BufferedInputStream currentStream;

        final String path;
        final String rootPath;
        final int depth;

        final IScannableResource container;

        public ContainerFrame(ArchiveInputStream archive,
                              String path,
                              String rootPath,
                              int depth,
                              IScannableResource container) {
            this.archive = archive;
            this.path = path;
            this.rootPath = rootPath;
            this.depth = depth;
            this.container = container;
        }



        @Override
        public final void close() {
            // Errors the reader gathered are copied out before it is closed.
            if (archive instanceof ZipErrorSource) {
                anomalies.addAll(((ZipErrorSource) archive).getErrors());
            }

            StreamUtils.closeQuietly(archive);

            // Both the last entry buffer and the buffer the archive was read from go back to the
            // pool.
            BufferPool.getInstance().release(currentStream);
            BufferPool.getInstance().release(previousStream);
        }
    }
}
