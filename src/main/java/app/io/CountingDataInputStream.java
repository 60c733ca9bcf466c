/*
 * Serves DataInput reads through a DataInputStream layered on a Guava CountingInputStream, so the
 * public counter reports how many bytes have been consumed from the wrapped stream. Every read,
 * skip, mark and reset shown goes through the delegate and so through the counter. A few methods
 * drop IOException from their signatures and rethrow it unchecked instead.
 */
package app.io;

import com.google.common.io.CountingInputStream;

import java.io.DataInput;
import java.io.DataInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A DataInputStream that keeps track of the overall Position from the start
 * of the Stream.
 */
public final class CountingDataInputStream extends FilterInputStream implements DataInput {

    private DataInputStream delegate;
    /**
     * Counts bytes as they pass from the wrapped stream to delegate; Guava's reset rewinds the
     * count to its value at mark.
     */
    public CountingInputStream counter;

    public CountingDataInputStream(InputStream in) {
        super(in);
        counter = new CountingInputStream(in);
        // delegate reads only through counter, so the bytes it consumes for readInt, readUTF and
        // the like are all counted.
        delegate = new DataInputStream(counter);
    }

    public final void close() throws IOException {
        // Closes the delegate, which closes counter and then the wrapped stream.
        delegate.close();
    }

    public final synchronized void mark(int readlimit) {
        // Mark support depends on the wrapped stream; CountingInputStream also remembers the count
        // for reset.
        delegate.mark(readlimit);
    }

    public final boolean markSupported() {
        return delegate.markSupported();
    }

    public final int read() throws IOException {
        return delegate.read();
    }

    public final int read(byte b[]) throws IOException {
        return delegate.read(b);
    }

    public final int read(byte b[], int off, int len) throws IOException {
        return delegate.read(b, off, len);
    }

    public final boolean readBoolean() throws IOException {
        return delegate.readBoolean();
    }

    public final byte readByte() throws IOException {
        return delegate.readByte();
    }

    public final char readChar() throws IOException {
        return delegate.readChar();
    }

    public final double readDouble() throws IOException {
        return delegate.readDouble();
    }

    public final float readFloat() throws IOException {
        return delegate.readFloat();
    }

    /**
     * Declares no checked exception, yet an EOFException or IOException still escapes, unchecked,
     * through sneakyThrow.
     */
    public final void readFully(byte b[]) {
        try {
            delegate.readFully(b);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void readFully(byte b[], int off, int len) throws IOException {
        delegate.readFully(b, off, len);
    }

    /**
     * Same unchecked rethrow as readFully(byte[]).
     */
    public final int readInt() {
        try {
            return delegate.readInt();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("deprecation")
    public final String readLine() throws IOException {
        return delegate.readLine();
    }

    public final long readLong() throws IOException {
        return delegate.readLong();
    }

    public final short readShort() throws IOException {
        return delegate.readShort();
    }

    public final String readUTF() throws IOException {
        return delegate.readUTF();
    }

    public final int readUnsignedByte() throws IOException {
        return delegate.readUnsignedByte();
    }

    public final int readUnsignedShort() throws IOException {
        return delegate.readUnsignedShort();
    }

    public final synchronized void reset() throws IOException {
        delegate.reset();
    }

    public final long skip(long n) throws IOException {
        return delegate.skip(n);
    }

    /**
     * Same unchecked rethrow as readFully(byte[]).
     */
    public final int skipBytes(int n) {
        try {
            return delegate.skipBytes(n);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // At the call sites T is inferred as RuntimeException, so callers need no throws clause;
        // the erased cast never fails, so t is thrown as it is.
        throw (T) t;
    }
}
