/*
 * Passes reads through to a source stream while tallying every byte returned into a ByteHistogram;
 * single-byte reads update counts directly, and array reads go through ByteHistogram.update.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * Builds an histogram of the bytes read through the stream.
 */
public class HistogramInputStream extends InputStream {

    private static final p.d.b LOG = p.d.c.f(HistogramInputStream.class);

    private final InputStream source;

    private final ByteHistogram histogram = new ByteHistogram();

    public HistogramInputStream(final InputStream source) {
        this.source = source;
    }

    @Override
    public int read() throws IOException {
        final int result = source.read();
        // -1 marks the end of the stream and is not counted.
        if (result >= 0) {
            histogram.counts[result & 0xff]++;
            histogram.total++;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        final int n = source.read(buffer, offset, length);
        // Only the n bytes actually read are counted; 0 or -1 adds nothing.
        if (n > 0) {
            histogram.update(buffer, offset, n);
        }
        return n;
    }

    @Override
    public long skip(long n) throws IOException {
        // Skipped bytes bypass the histogram.
        return source.skip(n);
    }
}
