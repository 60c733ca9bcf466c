package app.io;

import java.io.InputStream;

/**
 * A {@link GrowableBufferedInputStream} whose source can be replaced, so that
 * the same buffer can be reused after the stream is closed.
 */
public final class ResettableBufferedInputStream extends GrowableBufferedInputStream {
    public ResettableBufferedInputStream() {
    }

    /**
     * Drops buffered bytes and the mark but keeps buf, so capacity is reused.
     */
    private void resetBuffer() {
        this.pos = 0;
        this.markpos = -1;
        this.count = 0;
    }

    public final int getBufferCapacity() {
        return this.buf.length;
    }

    @Override
    public final void close() {
        // Only drops the reference. The wrapped stream is left open for its owner.
        this.in = null;
        this.resetBuffer();
    }

    public final void setInputStream(InputStream in) {
        this.in = in;
        // Any unread bytes from the previous source are discarded.
        this.resetBuffer();
    }

    @Override
    public final String toString() {
        return ResettableBufferedInputStream.class.getSimpleName() + "@" + System.identityHashCode(this) + "-wraps-" + this.in;
    }
}
