/*
 * Helpers that read a stream to its end, either copying it into another stream or a byte array or
 * counting its bytes, and that close Closeable objects while ignoring IOException.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.logging.Logger;

/**
 * Various operations for use with data streams
 */
public class StreamUtils {
    private static final Logger LOG = Logger.getLogger(StreamUtils.class.getName());

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        StreamUtils.copy(in, buffer);

        return buffer.toByteArray();
    }

    /**
     * Close @end who has possibly remained open until finalization.
     *
     * @param end object to be closed
     */
    public static void closeWithWarning(Closeable end) {
        // A null argument returns without logging anything.
        if (end == null) {
            return;
        }

        LOG.warning(MessageFormat.format("{0} still open at finalization", end.getClass().getName()));
        closeQuietly(end);
    }

    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }

        // Only IOException is swallowed, so each remaining closeable is still closed after one
        // fails; a RuntimeException from close stops the loop.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[16 * 1024];

        int r;

        // Reads 16 KiB at a time and stops when read returns -1 or 0; neither stream is flushed or
        // closed here.
        while ((r = in.read(buffer)) > 0) {
            out.write(buffer, 0, r);
        }
    }

    public static int countBytes(final InputStream is) throws IOException {
        return countBytesChecked(is, true);
    }

    /**
     * Sums the chunk sizes; for example, a 20,480-byte stream is read as 16,384 + 4,096. With
     * checkExceptions false, an IOException ends the loop and the count so far is returned.
     */
    public static int countBytesChecked(final InputStream is, boolean checkExceptions) throws IOException {
        byte[] buffer = new byte[16 * 1024];

        int nread = 0;
        int r;

        try {
            while ((r = is.read(buffer)) > 0) {
                nread += r;
            }
        } catch (IOException ioe) {
            if (checkExceptions) {
                throw ioe;
            }
        }

        return nread;
    }
}
