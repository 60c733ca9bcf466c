package com.peltara.scan.file.filter;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes that pass through a wrapped stream, so a caller can read the total from count
 * after consuming getStream(). Only the two read overrides update the counter, and skip is refused
 * so that no byte can bypass them.
 */
public final class ByteCountingFilter implements Filter2 {

    /**
     * Number of bytes read through the stream so far.
     */
    int count = 0;

    private final FilterInputStream stream;
    
    protected ByteCountingFilter(InputStream bufferedInputStream) {
        stream = new FilterInputStream(bufferedInputStream) {            
            public final int read() throws IOException {
                int ret = super.read();
                // read() returns -1 at end of stream, and that must not be counted.
                if (ret >= 0) {
                    count++;
                }
                return ret;
            }
            public final int read(byte[] buf, int offset, int len) throws IOException {
                int bytesRead = super.read(buf, offset, len);
                // A return of -1 at end of stream, or of 0, adds nothing;
                // FilterInputStream.read(byte[]) also calls this method, so those reads are
                // counted too.
                if (bytesRead > 0) {
                    count += bytesRead;
                }
                return bytesRead;
            }
            public final long skip(long n) {
                throw new UnsupportedOperationException("Skipping InputStream unsupported in StackableFilter");
            }
        };
    }

    @Override
    public final InputStream getStream() {
        return stream;
    }

    public final static class ByteCountingFilterFactory implements FilterFactory {
        @Override
        public final Filter2 create(InputStream in) {
            return new ByteCountingFilter(in);
        }
    }
}
