/*
 * Reads one zip entry's data by raw-inflating bytes from the entry's shared counting stream. If
 * inflation fails before the inflater has consumed any input, it reads the same bytes as stored
 * data instead. Each refill marks the underlying stream before reading a 512-byte chunk. When the
 * inflater finishes, the stream is reset and skipped to exactly the end of the compressed data.
 * The stored fallback is bounded by the header's compressed size when the entry reports a
 * plausible size, and otherwise goes through UnboundedStoredEntryInputStream.
 */
package com.peltara.scan.file.zip;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.apache.commons.io.input.BoundedInputStream;

public final class DeflatedEntryInputStream extends InputStream {
    private final Inflater inflater;
    private InputStream input;
    /**
     * Selects inflate or readStored in read; it is cleared only on fallback and never set again.
     */
    private boolean inflating;
    private boolean firstPass;

    private boolean eof;
    private LocalFileHeader localHeader;
    private static int BUFFER_SIZE = 512;
    private byte[] buffer;
    private final ZipFileInputStream entry;

    public DeflatedEntryInputStream(ZipFileInputStream val, LocalFileHeader localHeader) {
        firstPass = true;
        eof = false;
        inflating = true;
        this.entry = val;
        input = val.countingInput;
        // Mark/reset on the shared stream is required because inflate rewinds to the last mark
        // both at the end of the entry and on fallback.
        if (!input.markSupported()){
            throw new IllegalArgumentException("DeflatedEntryInputStream requires that the underlying zip " +
                "InputStream support mark and reset methods");
        }
        this.localHeader = localHeader;
        // Inflater(true) expects raw deflate data with no zlib header or trailer, which is how zip
        // entries store compressed bytes.
        inflater = new Inflater(true);
        buffer = new byte[BUFFER_SIZE];
    }

    public final void mark(int readLimit) {
        // no-op
    }

    public final boolean markSupported() {
        return false;
    }

    public final void reset() throws IOException {
        throw new IOException(String.format("%s does not support mark/reset", DeflatedEntryInputStream.class.getSimpleName()));
    }

    public final int read() {
        throw new UnsupportedOperationException();
    }

    public final int read(byte[] buf, int off, int len) throws IOException {
        if (eof) {
            return -1;
        }
        return inflating ? inflate(buf, off, len) : readStored(buf, off, len);
    }

    /**
     * Fills buf until len bytes are produced or the entry ends. A short count is returned at the
     * end, and -1 if nothing was produced.
     */
    private int inflate(byte[] buf, int off, int len) {
        int total = 0;
        try {
            while (total < len) {
                int bytesRead;
                try {
                    while ((bytesRead = inflater.inflate(buf, off + total, len - total)) == 0) {
                        // A finished inflater or one that needs a preset dictionary both end the
                        // entry here rather than requesting more input.
                        if (!inflater.finished() && !inflater.needsDictionary()) {
                            if (inflater.needsInput()) {
                                // The mark covers the whole chunk about to be read, so a later
                                // reset returns to the start of the chunk last given to the
                                // inflater.
                                input.mark(BUFFER_SIZE);
                                int actualInputReadSize = input.read(buffer, 0, BUFFER_SIZE);
                                // firstPass stays set until the inflater has consumed some input; a failure
                                // before that point falls back to reading the entry as stored data.
                                if (firstPass && inflater.getBytesRead() > 0) {
                                  firstPass = false;
                                }

                                if (actualInputReadSize < 0) {
                                    throw new EOFException("Truncated deflated entry");
                                }
                                inflater.setInput(buffer, 0, actualInputReadSize);
                            }
                            continue;
                        }

                        eof = true;

                        // Example: a data offset of 100 plus 250 bytes consumed by the inflater
                        // gives an end of 350. If the counting stream reports 300 after the reset,
                        // the skip moves 50 bytes, past any bytes the inflater never consumed.
                        long deflateInputReadSize = localHeader.getDataOffset() + inflater.getBytesRead();

                        // reset to the last mark and skip to the end of the compressed data of this entry.
                        input.reset();
                        input.skip(deflateInputReadSize - entry.countingInput.getCount());

                        // return -1 only if nothing was read
                        return total > 0 ? total : -1;
                    }
                }
                catch (DataFormatException | EOFException ex) {
                    // Once input has been consumed, a format error or early end is recorded on the
                    // entry and rethrown rather than triggering the fallback.
                    if (!firstPass)
                    {
                        String msg = String.format("Truncated zip entry: %s", localHeader.toString());
                        // 0x04034b50 is the local file header signature
                        ZipFormatException err = new ZipFormatException(ZipFormatException.ErrorType.TRUNCATED_ZIP_ENTRY, msg, 0x04034b50, localHeader.getOffset());
                        entry.addError(err);
                        throw err;
                    }

                    firstPass = false;
                    inflating = false;
                    // Rewinds to the last mark so that stored reading restarts at the start of the
                    // chunk last handed to the inflater.
                    input.reset();
                    input = entry.hasPlausibleSize(localHeader)
                        ? new BoundedInputStream(input, localHeader.getCompressedSize())
                        : new UnboundedStoredEntryInputStream(entry);
                    return readStored(buf, off, len);
                }

                total += bytesRead;
            }
        } catch (Throwable ex) {
          // Rethrows checked exceptions such as IOException from mark/reset/read unchanged, even
          // though inflate declares none.
          throw sneakyThrow(ex);
        }

        return total;
    }

    /**
     * Loops because a single read may return fewer bytes than asked. Reaching the end sets eof, so
     * later calls return -1 at once.
     */
    private int readStored(byte[] buf, int off, int len) throws IOException {
        int total = 0;
        while (total < len) {
            int bytesRead = input.read(buf, off + total, len - total);
            if (bytesRead < 0) {
                eof = true;
                return total > 0 ? total : -1;
            }
            else {
                total += bytesRead;
            }
        }
        return total;
    }

    /**
     * Only releases the inflater. The underlying stream belongs to the entry and is left open.
     */
    public final void close() {
        inflater.end();
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
