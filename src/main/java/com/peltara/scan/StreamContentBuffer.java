/*
 * ContentBuffer that reads its bytes from an InputStream supplied per source.
 */
package com.peltara.scan;

import java.io.IOException;
import java.io.InputStream;

public class StreamContentBuffer extends ContentBuffer {
    private static final p.d.b LOG4 = p.d.c.f(com.peltara.scan.StreamContentBuffer.class);    private InputStream stream;

    public StreamContentBuffer(int bufferSize, boolean hasHash, boolean hasEntropy) {
        super(bufferSize, hasHash, hasEntropy);
    }


    /**
     * Must be called before any read, because the stream is null until then. The stream is not
     * closed by this class.
     */
    public final void begin(final InputStream in, final int size) {
        this.stream = in;
        super.acquire(size);
    }


    @Override
    protected int sourceRead(byte[] buffer, int offset, int max) throws IOException {
        // InputStream.read returns -1 at end of stream, which ends the read loops in
        // ContentBuffer.
        return stream.read(buffer, offset, max);
    }
}
