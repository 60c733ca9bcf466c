/*
 * Wraps a file as an ISO media resource that opens one FileInputStream at construction and returns
 * that same stream from every getInputStream call, so the box readers that call it share one read
 * position. Errors raised by box visitors collect in a set that the scanner reports after reading.
 * close closes the stream, clears the field and closes the superclass even if closing fails.
 */
package com.peltara.scan.file.isobmff;

import app.io.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.tika.mime.MediaType;

public class FileResource extends com.peltara.scan.file.FileResource implements IsoMediaResource {

    /**
     * A HashSet, so an exception object added twice is kept once.
     */
    private final Set<IsoMediaException> errors = new HashSet<IsoMediaException>();

    /**
     * InputStream for this resource; opened via <code>openStream()</code> on construction,
     * and closed when <code>close()</code> is called.
     */
    private InputStream stream;

    public FileResource(final File f, final MediaType mediaType) throws FileNotFoundException {
        super(f, mediaType);
        stream = openStream();
    }

    @Override
    public Set<IsoMediaException> getErrors() {
        return errors;
    }

    @Override
    public void close() {
        try {
            if (stream != null) {
                StreamUtils.closeQuietly(stream);
            }
        } finally {
            stream = null;
            super.close();
        }
    }

    @Override
    public InputStream getInputStream() throws IOException {
        // Refuses after close instead of handing out the field, which close sets to null.
        if (this.isClosed()) {
            throw new IOException("getInputStream called after close");
        }
        return stream;
    }

    @Override
    public long getLength() {
        // File.length gives 0 for a missing file, and BoxReader then lets a top-level size-0 box
        // run to Long.MAX_VALUE.
        return file.length();
    }

    @Override
    public InputStream openStream() throws FileNotFoundException {
        // Each call opens a new, separate stream; only the constructor's stream is closed by
        // close.
        return new FileInputStream(file);
    }

}
