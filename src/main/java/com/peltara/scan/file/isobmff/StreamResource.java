/*
 * Wraps a caller-supplied stream that getInputStream returns unchanged each time, with errors
 * gathered in a HashSet.
 */
package com.peltara.scan.file.isobmff;

import com.peltara.scan.InputStreamResource;

import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;

import org.apache.tika.mime.MediaType;

/**
 * Provides a scannable ISO base media resource backed by an input stream.
 */
public class StreamResource extends InputStreamResource implements IsoMediaResource {

    private final InputStream stream;
    private final Set<IsoMediaException> errors = new HashSet<IsoMediaException>();

    public StreamResource(String key, InputStream stream, long length, MediaType mediaType) {
        // The int cast keeps the low 32 bits, so a length of 3,000,000,000 becomes -1,294,967,296.
        super(key, stream, (int) length, mediaType);
        this.stream = stream;
    }

    @Override
    public Set<IsoMediaException> getErrors() {
        return errors;
    }

    @Override
    public InputStream getInputStream() {
        return stream;
    }

    @Override
    public long getLength() {
        // BoxReader treats a length of zero or less as unbounded for a size-0 top-level box.
        return this.bufferSize;
    }

}
