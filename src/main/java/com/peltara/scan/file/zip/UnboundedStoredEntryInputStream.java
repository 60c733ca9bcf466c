package com.peltara.scan.file.zip;

import app.io.SignatureMatcher;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that checks to see if the buffered read potentially reached the end of an entry.
 * If so, it returns a buffer of the resulting data.  Else, it will read as much of the window expected (less than or equal)
 * to the original read request in order to avoid reading further than the end of the entry.  As a result, not all of the
 * available bytes on the stream may actually be returned from a call to read.
 * <p/>
 * This is not thread safe.
 */
public class UnboundedStoredEntryInputStream extends InputStream
{

    private static final p.d.b LOG = p.d.c.f(UnboundedStoredEntryInputStream.class);
    private final InputStream input;
    private final SignatureMatcher headerScanner;
    private boolean eofReached;

  /**
   * Constructs an Unbounded Input Stream, from the ZipFileInputStream passed in.
   *
   * @param scanInput
   *   [in] The tracked {@link ZipFileInputStream} to be un-bounded.
   */
    public UnboundedStoredEntryInputStream
        (ZipFileInputStream scanInput)
    {
        super();
        eofReached = false;
        input = scanInput.countingInput;
        headerScanner = scanInput.signatureMatcher;

        if (!input.markSupported()){
            throw new IllegalArgumentException("UnboundedStoredEntryInputStream requires that the underlying zip " +
                "InputStream support mark and reset methods");
        }
    }

    public void mark(int readLimit){
        input.mark(readLimit);
    }

    public boolean markSupported(){
        return input.markSupported();
    }

    public int read() {
      throw new UnsupportedOperationException();
    }

    public int read(byte[] buf, int off, int len) throws IOException {
        // This only warns; the read still proceeds.
        if (len < ZipFileInputStream.MIN_SCAN_WINDOW){
            String msg =
                String.format(
                    "Reading fewer than %d bytes from an UnboundedStoredEntryInputStream. The stream may fail to identify" +
                        " a zip record header and read into the next entry.",
                    ZipFileInputStream.MIN_SCAN_WINDOW);
            LOG.warn(msg);
        }

        if (eofReached){
            return -1;
        }

        //Mark the current input stream, so if we need to peek into the buffer, we can reset it afterwards
        input.mark(len);

        int total = 0;
        while (total < len) {
            int bytesRead = input.read(buf, off + total, len - total);

            if (bytesRead < 0) {
                eofReached = true;
                break;
            }

            total += bytesRead;
        }

        //Read the buffer and check for potential zip entry headers, which may denote the
        //beginning of the next section
        SignatureMatcher.Match match = headerScanner.find(buf, off, total);
        if (match != null) {
            //We found a header match, reset back to the original mark/index
            eofReached = true;
            input.reset();
            //Skip to the beginning of the potential next zip entry header
            input.skip(match.offset - off);

            //To the read returned value, only return the number of bytes that were
            //skipped in order to reach the next zip entry header
            total = match.offset - off;
        }
        else if (!eofReached){
            //No header-match was found and we generally have not hit EOF so its safe to just read
            //slightly less than what would be expected

            //Size of the bytes window we'll leave around to match against the next pass of bytes
            //so we can better ensure we find a match that spans the window boundary.
            //A header may still be missed for |len| that are less than the expected header size (|MIN_SCAN_WINDOW|).
            final int minWindow = ZipFileInputStream.MIN_SCAN_WINDOW;
            // The last minWindow - 1 bytes are held back so a header split across two reads is
            // seen whole on the next pass. With a window of 4 and 512 bytes read, 509 are
            // returned.
            final int buffer = minWindow - 1;
            // If no more than minWindow - 1 bytes were read, everything is returned. Nothing is
            // held back at end of input either.
            int bytesToReturn = total - buffer;
            //If the read is smaller than the buffer use the # of bytes read
            if(bytesToReturn > 0){
                //Reset back to the original mark/index
                input.reset();
                //Skip forward such that the next read re-reads the last minWindow - 1 bytes
                input.skip(bytesToReturn);
                total = bytesToReturn;
            }
        }
        return total;
    }

    public void reset() throws IOException {
        input.reset();
    }
}
