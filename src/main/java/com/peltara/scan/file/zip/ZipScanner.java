/*
 * Checks a file resource for ZIP end, central and local headers whose size or length fields have
 * their top bit set, exceed the file length, or disagree between the central and local copies.
 * scan finds the end record by probing backwards from the end of the file, then verifyHeaders
 * walks each central header and the local header it points to. The first ZipFormatException is
 * reported as findings and the scan ends normally. Other I/O failures, including a missing end
 * record, become a ScanException.
 */
package com.peltara.scan.file.zip;

import app.io.StreamUtils;
import com.peltara.scan.AbstractPrioritized;
import com.peltara.scan.IScannableResource;
import com.peltara.scan.ResourceScanner2;
import com.peltara.scan.ScanContext;
import com.peltara.scan.ScanException;
import com.peltara.scan.file.FileResource;
import com.peltara.scan.file.zip.ZipFormatException.ErrorType;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * ZipScanner is responsible for detecting abnormalities in the Zip format of a file resource.
 */
public class ZipScanner extends AbstractPrioritized implements ResourceScanner2 {

    private static final p.d.b LOGGER = p.d.c.f(ZipScanner.class);

    public ZipScanner() {
        super(1);
    }

    @Override
    public boolean isTerminal() {
        return true;
    }

    @Override
    public void scan(IScannableResource resource, ScanContext ctx) throws ScanException {

        try {
            RandomAccessFile file = ((FileResource) resource).openRandomAccess("r");
            try {
                long fileLen = file.length();
                // The window is the 22-byte fixed record plus the largest comment a 16-bit length
                // allows, 65535 bytes; shorter files are probed down to offset 1.
                long start = fileLen > 65557 ? fileLen - 65557 : 0l;
                long offset = 22; // Check for the simple no-comment form first.

                // The first probe is fileLen - 22, the form without a comment; after that offset
                // becomes 1, so a 100-byte file is probed at 78, 77, ... 1.
                for (long pos = fileLen - offset; pos > start; offset = 1, pos -= offset) {
                    file.seek(pos);
                    // Reversing the big-endian readInt yields the little-endian value that
                    // EndOfCentralDirectory compares against.
                    final int tag = Integer.reverseBytes(file.readInt());

                    if (tag == 101010256) {
                        file.seek(pos);
                        EndOfCentralDirectory record = new EndOfCentralDirectory(file);

                        verifyHeaders(file, record);
                        return;
                    }
                }

                // We failed to find something that looks like an EOCD record.
                throw new IOException("No end of central directory signature found.");
            } finally {
                StreamUtils.closeQuietly(file);
            }

        } catch (ZipFormatException e) {
            // Anomalies become findings instead of errors; this subclass catch has to precede the
            // IOException one.
            e.report(resource, ctx, this);
        } catch (IOException e) {
            throw new ScanException(e);
        }
    }

    @Override
    public int getPriority() {
         return 3;
    }

    /**
     * @param file Random access file pointing ZIP-like File Resource
     * @param record Parsed EoCD record describing the following Central Directory File Headers
     *
     * @throws IOException
     */
    private static void verifyHeaders(RandomAccessFile file, EndOfCentralDirectory record) throws IOException {
       // verify the EoCD record

        if (    (record.getEntryCount() & 0xFFFF8000) == 0x8000
            ||  (record.getCentralDirectorySize() & 0xFFFFFFFF80000000L) == 0x80000000L
            ||  (record.getCentralDirectoryOffset() & 0xFFFFFFFF80000000L) == 0x80000000L
            ||  (record.getCommentLength() & 0xFFFF8000) == 0x8000) {
            // (x & 0xFFFF8000) == 0x8000 holds only for 16-bit values 32768 to 65535, such as a
            // comment length of 40000; the 32-bit form matches 2147483648 to 4294967295.
            throw new ZipFormatException(
                ErrorType.MASTERKEY_B, 101010256, record.getOffset());
        }

        // verify central directory file headers and the corresponding local headers

        file.seek(record.getCentralDirectoryOffset());

        for (int i = 0; i < record.getEntryCount(); i++) {
            // The constructor leaves the pointer after the name, extra and comment fields, where
            // the next header begins.
            CentralDirectoryFileHeader cdhr = new CentralDirectoryFileHeader(file);
            long fileLength = file.length();

            // A compressed size larger than the file is also flagged, for example 5000 bytes
            // declared in a 4000-byte file.
            if (    (cdhr.getCompressedSize() & 0xFFFFFFFF80000000L) == 0x80000000L
                ||  cdhr.getCompressedSize() > fileLength
                ||  (cdhr.getNameLength() & 0xFFFF8000) == 0x8000
                ||  (cdhr.getExtraLength() & 0xFFFF8000) == 0x8000
                ||  (cdhr.getCommentLength() & 0xFFFF8000) == 0x8000) {
                throw new ZipFormatException(
                    ErrorType.MASTERKEY_B, 33639248, cdhr.getOffset());
            }

            long savedPosition = file.getFilePointer();
            file.seek(cdhr.getLocalHeaderOffset());
            LocalFileHeader lfhr = new LocalFileHeader(file);
            long localFileLength = file.length();

            if (    lfhr.getCompressedSize() > localFileLength
                ||  (lfhr.getNameLength() & 0xFFFF8000) == 0x8000
                ||  (lfhr.getExtraLength() & 0xFFFF8000) == 0x8000
                ||  (lfhr.getCompressedSize() & 0x80000000) == 0x80000000) {
                throw new ZipFormatException(
                   ErrorType.MASTERKEY_B, 67324752, lfhr.getOffset());
            }

            // Compressed sizes are compared only when the local header reports no data descriptor.
            if (    !lfhr.hasDataDescriptor()
                &&  (lfhr.getCompressedSize() != cdhr.getCompressedSize())) {
                throw new ZipFormatException(
                    ErrorType.MISMATCHED_SIZES, 67324752, lfhr.getOffset());
            }

            if (lfhr.getNameLength() != cdhr.getNameLength()) {
                throw new ZipFormatException(
                    ErrorType.MISMATCHED_SIZES, 67324752, lfhr.getOffset());
            }

            // Returns to the saved position so the next iteration reads the following central
            // header.
            file.seek(savedPosition);
        }
    }
}
