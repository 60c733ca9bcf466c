package com.peltara.os.file;

import android.system.OsConstants;

import com.peltara.os.ErrnoException;
import com.peltara.os.Os;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Class to replace FileInputStream, but opting for native (Jni) calls instead.
 *
 */
@SuppressWarnings("unused")
public final class FdInputStream extends InputStream {
    private final FileDescriptor fd;

    private final Object         lock   = new Object();

    private volatile boolean     closed = false;

    /**
     * Ensures the input stream is closed before it is garbage collected.
     *
     * @throws IOException
     *             if an error occurs attempting to close this stream.
     */
    @Override
    protected final void finalize() throws IOException {
        if (fd != null  && fd != FileDescriptor.in) {
            close();
        }
    }

    /**
     * Creates a new stream by opening a connection to the
     * file specified by the {@code path}.
     *
     * @param path
     *            The file to open and retrieve data from.
     * @throws FileNotFoundException
     *             If the file does not exist or cannot be accessed for reading.
     */
    public FdInputStream(final String path) throws FileNotFoundException {
        this(path != null ? new File(path) : null);
    }

    /**
     * Creates a new stream by opening a connection to the
     * file specified by the {@code file}.
     *
     * @param file
     *            The file to open and retrieve data from.
     * @throws FileNotFoundException
     *             if the file does not exist or cannot be accessed for reading.
     */
    public FdInputStream(final File file) throws FileNotFoundException {
        String path = (file != null ? file.getPath() : null);
        SecurityManager security = System.getSecurityManager();
        Objects.requireNonNull(path);
        // A path containing a NUL character is invalid
        int pathState = path.indexOf('\u0000') < 0 ? PathState.VALID : PathState.INVALID;
        if (pathState == PathState.INVALID) {
            throw new FileNotFoundException("Invalid file path");
        }
        if (security != null) {
            security.checkRead(path);
        }

        try {
            fd = Os.fileOpen(path, OsConstants.O_RDONLY, 0);
        } catch (ErrnoException e) {
            throw new FileNotFoundException(path + ": " + e.getMessage());
        }
    }

    /**
     * Returns the number of bytes that are currently available for reading from
     * this stream.
     *
     * @return the number of available bytes.
     * @throws IOException
     *             if this stream is closed or an error occurs.
     */
    @Override
    public final int available() throws IOException {
        if (closed) {
            throw new IOException("Stream Closed");
        }
        try {
            long initialPosition = Os.fileSeek(fd, 0, OsConstants.SEEK_CUR);
            long endPosition = Os.fileSeek(fd, 0, OsConstants.SEEK_END);
            Os.fileSeek(fd, initialPosition, OsConstants.SEEK_SET);
            return (int) (endPosition - initialPosition);
        } catch (ErrnoException errnoException) {
            throw new IOException(errnoException.getMessage());
        }
    }

    /**
     * Closes this stream and the connection to the file. Any system resources
     * are released.
     *
     * @throws IOException
     *             if an error occurs attempting to close this stream.
     */
    @Override
    public final void close() throws IOException {
        /* Only the first call closes the descriptor. */
        synchronized (lock) {
            if (closed) {
                return;
            }
            closed = true;
        }

        try {
            Os.fileClose(fd);
        } catch (ErrnoException errnoException) {
            throw new IOException(errnoException.getMessage());
        }
    }

    /**
     * Reads a single byte from this stream.
     *
     * @return the byte read, or -1 if the end of the stream has been reached.
     * @throws IOException
     *             if this stream is closed or another IOException occurs.
     */
    @Override
    public final int read() throws IOException {
        byte[] buffer = new byte[1];
        if (read(buffer, 0, 1) != -1) {
            return buffer[0] & 0xFF;
        }
        return -1;
    }

    /**
     * Reads bytes from this stream and stores them in the byte array {@code buffer}.
     *
     * @param buffer
     *            the byte array in which to store the bytes read.
     * @return the number of bytes actually read or -1 if the end of the stream
     *         has been reached.
     * @throws NullPointerException
     *             if {@code buffer} is {@code null}.
     * @throws IOException
     *             if the stream is closed or another IOException occurs.
     */
    @Override
    public final int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    /**
     * Reads at most {@code length} bytes from this stream and stores them in
     * the byte array {@code buffer} starting at {@code offset}.
     *
     * @param buffer
     *            the byte array in which to store the bytes read.
     * @param offset
     *            the initial position in {@code buffer} to store the bytes read
     *            from this stream.
     * @param length
     *            the maximum number of bytes to store in {@code buffer}.
     * @return the number of bytes actually read or -1 if the end of the stream
     *         has been reached.
     * @throws IndexOutOfBoundsException
     *             if {@code offset < 0} or {@code length < 0}, or if
     *             {@code offset + length} is greater than the length of
     *             {@code buffer}.
     * @throws NullPointerException
     *             if {@code buffer} is {@code null}.
     * @throws IOException
     *             if the stream is closed or another IOException occurs.
     */
    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int arrayLength = buffer.length;
        if (arrayLength < 0) {
            throw new ArrayIndexOutOfBoundsException("Negative length: " + arrayLength);
        }
        if ((offset | length) < 0 || offset > arrayLength - length) {
            throw new ArrayIndexOutOfBoundsException("length=" + arrayLength + "; regionStart=" + offset
                    + "; regionLength=" + length);
        }

        if (!fd.valid() && length > 0) {
            throw new IOException("Stream Closed");
        }
        if (length == 0) {
            return 0;
        }
        try {
            int byteCount = Os.fileReadBytes(fd, buffer, offset, length);
            if (byteCount == 0) {
                byteCount = -1;
            }
            return byteCount;
        } catch (ErrnoException errnoException) {
            if (errnoException.getErrno() == OsConstants.EAGAIN) {
                return 0;
            } else {
                throw new IOException(errnoException.getMessage());
            }
        }
    }

    /**
     * Skips at most {@code byteCount} bytes in this stream.
     *
     * @param byteCount
     *            the number of bytes to skip.
     * @return the number of bytes actually skipped.
     * @throws IOException
     *             if this stream is closed or another IO error occurs.
     */
    @Override
    public final long skip(long byteCount) throws IOException {
        if (!fd.valid()) {
            throw new IOException("Stream Closed");
        }
        try {
            long initialPosition = Os.fileSeek(fd, 0, OsConstants.SEEK_CUR);
            return Os.fileSeek(fd, byteCount, OsConstants.SEEK_CUR) - initialPosition;
        } catch (ErrnoException errnoException) {
            // If seeking fails, fall back to skipping by reading
            return super.skip(byteCount);
        }
    }

    /**
     * Status values used when validating the file path.
     */
    static final class PathState {
        public static final int INVALID = 1;
        public static final int VALID   = 2;

        protected PathState() {}
    }
}
