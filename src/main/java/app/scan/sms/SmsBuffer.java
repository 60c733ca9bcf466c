/*
 * Exposes an SMS text as a stream resource whose bytes are served through a pooled content buffer.
 * acquireBuffer takes a buffer from a single lazily created pool shared by all instances, starts
 * it on the text's byte stream, and returns the stored buffer on later calls. close returns the
 * buffer to the pool before the superclass closes. Equality and hash add the text to the
 * superclass's own checks.
 */
package app.scan.sms;

import app.mime.MimeTypes2;
import com.peltara.scan.ContentBuffer;
import com.peltara.scan.ContentBufferPool;
import com.peltara.scan.StreamContentBuffer;
import com.peltara.scan.StreamResource;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SmsBuffer extends StreamResource {

    private ByteArrayInputStream stream;
    private String text;

    private static ContentBufferPool POOL;

    /**
     * Synchronized so that concurrent first callers create only one pool.
     */
    private static synchronized ContentBufferPool acquirePool() {
        if (POOL != null) return POOL;

        POOL = ContentBufferPool.create2(
                4096, false, false, 1, 1);
        return POOL;
    }

    public SmsBuffer(String text) {
        super(null, text.length(), MimeTypes2.OCTET_STREAM);
        this.stream = new ByteArrayInputStream(text.getBytes());
        this.text = text;
    }

    @Override
    public void close() {
        if (buffer != null) {
            try {
                // A release failure is ignored so that super.close always runs.
                acquirePool().release(buffer);
            } catch (Exception ignored) {
            }
        }

        super.close();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        else {
            if (obj instanceof SmsBuffer) {
                SmsBuffer that = (SmsBuffer)obj;
                return StringUtils.equals(this.text, that.text);
            }
            else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(45, 1495)
        .appendSuper(super.hashCode())
        .append(text)
        .toHashCode(); 
    }
    
    @Override
    public ContentBuffer acquireBuffer() throws IOException {
        // Only the first call acquires and starts a buffer; later calls return the stored one.
        if (buffer == null) {
            StreamContentBuffer streamBuffer;
            try {
                streamBuffer = acquirePool().acquire();
                buffer = streamBuffer;
            } catch (Throwable throwable) {
                // Any failure from the pool, errors included, is reported as an IOException.
                throw new IOException("Could not acquire StreamBuffer");
            }
            streamBuffer.begin(stream, bufferSize);
        }
        return buffer;
    }

}
