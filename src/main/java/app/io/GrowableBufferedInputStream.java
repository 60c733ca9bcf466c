package app.io;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A BufferedInputStream which grows by at most @maxGrowth at a time as needed (up to @marklimit)
 * and does not shrink.
 */

public class GrowableBufferedInputStream extends BufferedInputStream {
    /**
     * Cap on one growth step. Below it the buffer doubles: 64 KiB, 128 KiB … 8 MiB, then 16 MiB,
     * 24 MiB.
     */
    protected int maxGrowth = 8 * 1024 * 1024; // 8M at a time

    public GrowableBufferedInputStream() {
        // There is no source stream yet, and the buffer is 64 KiB. read and skip report the stream
        // closed until in is assigned.
        super(null, 65536);

        maxGrowth = 8 * 1024 * 1024;
    }

    private static IOException streamClosedException() {
        return new IOException("BufferedInputStream is closed");
    }

    /**
     * Fills the buffer with more data, taking into account
     * shuffling and other tricks for dealing with marks.
     * Assumes that it is being called by a synchronized method.
     * This method also assumes that all data has already been read in,
     * hence pos >= count.
     */
    private int fill(InputStream localIn, byte[] buffer) throws IOException {

        // Without a usable mark the buffer is refilled from the start. On end of stream or a
        // zero-byte read, pos and count are unchanged, so the caller still sees no data.
        if (markpos == -1 || (pos - markpos >= marklimit)) {
            /* Mark not set or cannot be expanded to cover fillbuf */
            int result = localIn.read(buffer);
            if (result > 0) {
                markpos = -1;
                pos = 0;
                count = ((result == -1) ? 0 : result);
            }
            return result;
        }

        Boolean _growable = markpos == 0 && marklimit > buffer.length;

        if (_growable) {
            /* mark is at the start and the limit lies beyond the buffer: grow it once full */
            if (count == buffer.length) {
                // Growth happens only once the buffer is full. nsz < 0 catches int overflow, and
                // the size never passes marklimit.
                int nsz = buffer.length + Math.min(buffer.length, maxGrowth);

                if (nsz < 0 || nsz > marklimit) {
                    nsz = marklimit;
                }

                byte[] nbuf = new byte[nsz];
                System.arraycopy(buffer, 0, nbuf, 0, buffer.length);
                // This replaces the field too, so callers holding the old array must re-read buf
                // afterwards.
                buffer = buf = nbuf;
            }
        } else if (markpos > 0) {
            // Moves the marked bytes to the front so reset still finds them. Bytes before markpos
            // are dropped.
            System.arraycopy(buffer, markpos, buffer, 0, buffer.length - markpos);
        }

        /* Set the new position and mark position */
        pos -= markpos;
        markpos = 0;
        count = 0;

        // Appends after the retained bytes. count still covers those bytes when nothing more
        // arrives.
        int numRead = localIn.read(buffer, pos, (buffer.length - pos));
        count = (numRead <= 0) ? pos : pos + numRead;
        return numRead;
    }

    @Override
    public synchronized int read() throws IOException {
        if (buf != null && in != null) {
            InputStream localIn = in;
            byte[] buffer = buf;

            if (pos >= count) {
                if (fill(localIn, buffer) == -1) {
                    return -1;
                }
            }

            // fill may have replaced buf with a larger array, which leaves the local copy stale.
            if (buffer != buf) {
                // The buffer has been swapped
                buffer = buf;
                if (buffer == null) {
                    throw (streamClosedException());
                }
            }

            if ((count - pos) > 0) {
                return buffer[pos++] & 0xFF;
            }

            return -1;
        }

        throw (streamClosedException());
    }

    @Override
    public synchronized int read(byte[] userBuffer, int userOffset, int userLength) throws IOException {

        byte[] buffer = buf;

        if (buffer == null) {
            throw (streamClosedException());
        }

        // Argument validation
        int offset = userOffset;
        int length = userLength;
        int available = userBuffer.length - offset;
        // OR-ing catches either value being negative through the sign bit. length > available also
        // rejects an offset past the end.
        if (((length | offset) < 0) || length > available) {
            throw new ArrayIndexOutOfBoundsException(
                    userBuffer.length + ", " + offset + ", " + length);
        }

        // Nothing requested
        if (length == 0) return 0;

        InputStream localIn = in;
        if (localIn == null) {
            throw (streamClosedException());
        }

        int required;
        if (pos < count) {
            /* There are bytes available in the buffer. */
            int copylength = count - pos >= length ? length : count - pos;
            System.arraycopy(buffer, pos, userBuffer, offset, copylength);
            pos += copylength;

            /* Return if the user got all that was asked for */
            /* or there is nothing left over in the stream */
            if (copylength == length || localIn.available() == 0) {
                return copylength;
            }

            /* User has asked for more than we had. */
            offset += copylength;
            required = length - copylength;
        } else {
            required = length;
        }

        while (true) {
            int read;

            /*
             * If we're not marked and the required size is greater than the buffer,
             * simply read the bytes directly bypassing the buffer.
             */
            if (markpos == -1 && required >= buffer.length) {
                read = localIn.read(userBuffer, offset, required);
                if (read == -1) {
                    if (required == length) {
                        /* first time through and no more bytes */
                        return -1;
                    }
                    break;
                }
            } else {
                // Goes through the buffer when marked, so reset can replay these bytes, or when
                // the request is smaller than the buffer.
                if (fill(localIn, buffer) == -1) {
                    if (required == length) {
                        /* first time through and no more bytes */
                        return -1;
                    }
                    break;
                }
                if (buffer != buf) {
                    /* The buffer was swapped while we were waiting for bytes. */
                    /* We must not continue using @buffer as it may be null. */
                    buffer = buf;
                    if (buffer == null) {
                        throw (streamClosedException());
                    }
                }

                read = (count - pos) >= required ? required : (count - pos);
                System.arraycopy(buffer, pos, userBuffer, offset, read);
                pos += read;
            }
            required -= read;
            if (required == 0) {
                return length;
            }
            // Returns a partial count instead of blocking when the source reports nothing
            // available.
            if (localIn.available() == 0) {
                return length - required;
            }
            offset += read;
        }

        return length - required;
    }

    @Override
    public synchronized long skip(long amount) throws IOException {
        if (buf != null) {
            InputStream localIn = in;
            // Non-positive amounts skip nothing, even when there is no source stream.
            if (amount < 1) {
                return 0;
            }
            if (localIn == null) {
                throw streamClosedException();
            }
            if (count - pos >= amount) {
                pos += amount;
                return amount;
            }

            long read = (count - pos);
            pos = count;

            // Without a mark, or when the skip would outrun marklimit, the rest is skipped on the
            // source and is not kept for reset.
            if (markpos == -1 || amount > marklimit) {
                return read + localIn.skip(amount - read);
            }

            // Otherwise the skipped bytes are pulled into the buffer so reset can return to the
            // mark. At most one fill's worth is skipped.
            if (fill(localIn, buf) == -1) {
                return read;
            }

            if (count - pos >= amount - read) {
                pos += amount - read;
                return amount;
            }

            // Couldn't get all the bytes, skip what we read
            read += (count - pos);
            pos = count;
            return read;
        }

        throw streamClosedException();
    }
}
