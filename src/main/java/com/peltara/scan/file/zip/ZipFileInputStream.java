/*
 * Reads a zip archive front to back from a markable stream, handing out one local entry at a time
 * and exposing that entry's bytes through read. Structural problems are collected as
 * ZipFormatException errors rather than stopping the read. getNextEntry drives the process:
 * readNextRecord scans 512-byte windows for record signatures and builds the matching record. For
 * each local file header getNextEntry opens a ZipEntryReader, and it attaches any data descriptor
 * to the open entry. When it reaches the central directory, it reads through to the end record and
 * checks counts and offsets against what it has already seen. The counting stream, scratch buffer
 * and signature matcher are shared by the scanner, the entry readers and skip, so only the current
 * entry can be read, and each getNextEntry call closes the previous entry first.
 */
package com.peltara.scan.file.zip;

import com.google.common.io.CountingInputStream;

import app.io.SignatureMatcher;
import app.io.StreamUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.io.input.BoundedInputStream;

/**
 * An InputStream that reads entries from a zip file, one entry at a time.
 *
 * To use, we call getNextEntry. Each entry provides a ZipArchiveEntry
 * containing the header metadata, and read() exposes the contents of the
 * current entry. read() will return -1 EOF when there are no more bytes
 * remaining in the current zip entry.
 */
public class ZipFileInputStream extends ArchiveInputStream implements ZipErrorSource {

    private static final byte[] CENTRAL_HEADER_SIG = { 0x50, 0x4B, 0x01, 0x02 };
    private static final byte[] LOCAL_HEADER_SIG = { 0x50, 0x4B, 0x03, 0x04 };
    private static final byte[] END_RECORD_SIG = { 0x50, 0x4B, 0x05, 0x06 };
    private static final byte[] DATA_DESCRIPTOR_SIG =  { 0x50, 0x4B, 0x07, 0x08 };
    private static final byte[] APK_SIG_BLOCK_MAGIC = "APK Sig Block 42".getBytes();

    /**
     * This list is handed to SignatureMatcher, and readNextRecord decides which record to build by
     * comparing the matched bytes against each constant with Arrays.equals, so every signature
     * here must be distinct.
     */
    private static final byte[][] SIGNATURES = {
        CENTRAL_HEADER_SIG,
        LOCAL_HEADER_SIG,
        END_RECORD_SIG,
        DATA_DESCRIPTOR_SIG,
        APK_SIG_BLOCK_MAGIC };
    private static final int APK_SIG_BLOCK_LENGTH = APK_SIG_BLOCK_MAGIC.length;
    /**
     * This is the number of trailing bytes a window must keep for the next pass: at least the
     * longest signature. Here that is 16, the length of the signing-block magic, against 4 for the
     * others.
     */
    static final int MIN_SCAN_WINDOW = Math.max(4, APK_SIG_BLOCK_LENGTH);

    private static final p.d.b LOG = p.d.c.f(ZipFileInputStream.class);

    /**
     * The currently open zip entry. mark, reset and read go through its
     * data stream.
     */
    private ZipEntryReader currentEntry;

    /**
     * Set by close, on reaching the central directory, or when no central directory is found;
     * afterwards getNextEntry returns null and read throws.
     */
    private boolean closed = false;

    /**
     * Accumulates every problem found during the whole scan, including errors raised inside entry
     * readers; getErrors hands out this live list.
     */
    private ArrayList<ZipFormatException> errors = new ArrayList<ZipFormatException>();
    /**
     * Absolute offset of the first local header, or -1 until one is seen. It is compared with 0 to
     * flag leading bytes and is added into the directory-position check.
     */
    private long firstLocalHeaderOffset = -1L;
    /**
     * The count of readers opened is compared with the central header count once the end record is
     * reached.
     */
    private final ArrayList<ZipEntryReader> localEntries = new ArrayList<ZipEntryReader>();
    /**
     * Raw entry names seen so far, used to flag repeated names.
     */
    private final Set<String> entryNames = new HashSet<String>();
    private final ArrayList<CentralDirectoryFileHeader> centralEntries = new ArrayList<CentralDirectoryFileHeader>();
    /**
     * Holds the offset where the end record was found, not where the directory starts; the gap
     * check subtracts the expected directory end from it.
     */
    private long centralDirOffset = -1L;
    private EndOfCentralDirectory endRecord = null;
    /**
     * Offset of the most recent signing-block magic match; a second match logs a warning and
     * overwrites this value.
     */
    private long apkSigBlockOffset = -1L;

    /**
     * Total length of the archive, or -1 if unknown.
     */
    private final long archiveLength;
    /**
     * All reads pass through this stream, so getCount gives the absolute offset that each record
     * is stamped with; entry readers also read from it directly.
     */
    final CountingInputStream countingInput;
    /**
     * Shared by the signature scan and by skip.
     */
    private final byte[] scratchBuffer;
    final SignatureMatcher signatureMatcher;

    /**
     * An unknown length means no byte limit is applied and hasPlausibleSize accepts any data end.
     */
    public ZipFileInputStream(InputStream input) {
        this(input, -1);
    }

    /**
     * Create a zip stream reader.
     *
     * @param input Stream to read data from.
     * @param archiveLength Total length of archive, or -1 if unknown.
     */
    public ZipFileInputStream(InputStream input, long archiveLength) {

        // The scanner marks the stream before each window and resets to a match, so a non-markable
        // input is refused up front.
        if (!input.markSupported()) {
            throw new IllegalArgumentException("ZipFileInputStream requires a markable stream.");
        }

        // A positive length caps reads at that many bytes. Zero or a negative value is treated as
        // unknown and stored as -1.
        if (archiveLength > 0) {
            this.archiveLength = archiveLength;
            this.countingInput = new CountingInputStream(new BoundedInputStream(input, archiveLength));
        } else {
            this.archiveLength = -1;
            this.countingInput = new CountingInputStream(input);
        }

        /**
         * Read this many bytes at a time from the input stream and
         * check for zip signatures.  We will reset back to the beginning
         * of this buffer if we find a signature.
         */
        this.scratchBuffer = new byte[512];

        // The matcher receives its own list built from the signature table.
        this.signatureMatcher = new SignatureMatcher(new ArrayList<byte[]>(Arrays.asList(SIGNATURES)));
    }

    /**
     * Get the next zip metadata record from the archive.  Central directory
     * headers that fail to parse are recorded as errors and skipped.
     *
     * @return The next archive record or null if EOF is reached.
     * @throws IOException If an I/O error occurred.
     */
    private ZipRecord readNextRecord() throws IOException {

        // Each pass marks the stream, fills the window as far as the input allows, and looks for
        // any signature in it. The loop repeats until a record is returned or the end of the
        // stream has been hit.
        boolean endOfStream = false;
        /**
         * Scan for the next occurrence of one of the record signatures.
         */
        while (!endOfStream) {

            int cursor = 0;
            int read = 0;

            // The mark limit equals the window size, so reset remains valid after a full window is
            // read.
            this.countingInput.mark(scratchBuffer.length);

            // A single read may return fewer bytes than asked for, so the loop keeps reading until
            // the window is full or the input ends.
            while (cursor < scratchBuffer.length && !endOfStream) {
                read = this.countingInput.read(scratchBuffer, cursor, scratchBuffer.length - cursor);
                cursor += read;

                if (read < 0) {
                    endOfStream = true;
                }
            }

            SignatureMatcher.Match match = this.signatureMatcher.find(scratchBuffer, 0, cursor);

            if (match != null) {
                // Rewinding to the window start and skipping to the match offset leaves the stream
                // at the signature, so getCount is the record's absolute offset. For example, a
                // window starting at count 1000 with a match at 37 gives a record at 1037.
                this.countingInput.reset();
                this.countingInput.skip(match.offset);

                byte[] signature = match.signature.getBytes();

                if (Arrays.equals(signature, CENTRAL_HEADER_SIG)) {
                    try {
                        // If parsing fails, the error is recorded and the outer loop scans on from
                        // wherever the failed parse left the stream.
                        return new CentralDirectoryFileHeader(this.countingInput, this.countingInput.getCount(), this.archiveLength);
                    } catch (ZipFormatException e) {
                        this.addError(e);
                    }
                } else if (Arrays.equals(signature, LOCAL_HEADER_SIG)) {
                    return new LocalFileHeader(this.countingInput, this.countingInput.getCount());
                } else if (Arrays.equals(signature, END_RECORD_SIG)) {
                    centralDirOffset = countingInput.getCount();
                    return new EndOfCentralDirectory(countingInput, centralDirOffset);
                } else if (Arrays.equals(signature, DATA_DESCRIPTOR_SIG)) {
                    return new DataDescriptor(this.countingInput, this.countingInput.getCount());
                } else if (Arrays.equals(signature, APK_SIG_BLOCK_MAGIC)) {
                    // Only a second match produces a warning; the newer offset replaces the stored
                    // one either way.
                    if (apkSigBlockOffset > 0) {
                        LOG.warn(String.format("Found unexpected duplicate ApkSigningBlock header at offset %d",
                            apkSigBlockOffset));
                    }
                    apkSigBlockOffset = this.countingInput.getCount();
                    // Stepping past the magic keeps the next window from matching it again.
                    this.countingInput.skip(APK_SIG_BLOCK_LENGTH);
                    // keep scanning past the signing block magic
                    endOfStream = false;
                }
            } else if (!endOfStream) {
                // With no match and more data left, the scan rewinds and advances by all but the
                // last MIN_SCAN_WINDOW + 1 bytes of the window. For example, a full 512-byte
                // window gives a skip of 512 - 16 - 1 = 495, so the next window overlaps the old
                // one by 17 bytes and catches a 16-byte magic that was split across the boundary.
                this.countingInput.reset();
                /**
                 * Step back so that a signature cut off at the end of the
                 * buffer is found whole on the next pass.
                 */
                this.countingInput.skip(cursor - MIN_SCAN_WINDOW - 1);
            }
        }

        // Reached once the end of the stream has been hit without a record being returned.
        return null;
    }

    @Override
    public List getErrors() {
        return this.errors;
    }

    public final void addError(ZipFormatException exception) {
        exception.getMessage();
        // Errors are only stored here; callers that also want to stop must throw the exception
        // themselves.
        this.errors.add(exception);
    }

    @Override
    public void close() throws IOException {
        // The stream is marked finished first, then the open entry is closed, then the counting
        // stream, which closes the wrapped input.
        this.closed = true;

        if (this.currentEntry != null) {
            StreamUtils.closeQuietly(this.currentEntry);
            this.currentEntry = null;
        }

        this.countingInput.close();
    }

    @Override
    public ArchiveEntry getNextEntry() {
        if (this.closed) {
            return null;
        }
        try {
            ArchiveEntry result = null;

            // The open entry is closed before scanning resumes, because it reads from the same
            // counting stream that the scanner uses.
            if (this.currentEntry != null) {
                this.currentEntry.close();
            }

            /*
             * Get the next record in this.input.
             */
            ZipRecord record = readNextRecord();

            // A local header returns an entry at once. Data descriptors and stray end records are
            // handled and the loop reads on. A central header ends entry iteration.
            while(record != null) {
                if (record instanceof LocalFileHeader) {
                    LocalFileHeader header = (LocalFileHeader) record;

                    ZipEntryReader entryReader = new ZipEntryReader(header, this);

                    if (this.currentEntry != null) {
                        StreamUtils.closeQuietly(this.currentEntry);
                    }

                    this.localEntries.add(entryReader);

                    final LocalFileHeader localHeader = entryReader.localHeader;
                    // Set.add returns false for a repeated name, so every later entry with that
                    // name adds a duplicate error but is still returned.
                    if (!this.entryNames.add(localHeader.getName())) {
                        addError(new ZipFormatException(
                                ZipFormatException.ErrorType.DUPLICATE_ENTRY_FOR_FILENAME,
                                String.format("Archive contains more than one entry for file: %s", localHeader.getName()),
                                67324752, // local file header signature
                                localHeader.getOffset()));
                    }
                    this.currentEntry = entryReader;
                    // Only the first local header sets this; in an archive with nothing before it,
                    // the value is 0.
                    if (firstLocalHeaderOffset == -1) {
                        firstLocalHeaderOffset = this.currentEntry.localHeader.fileOffset;
                    }
                    result = this.currentEntry.entry;
                    return result;
                } else if (record instanceof CentralDirectoryFileHeader) {
                    // Reaching the central directory ends iteration: the open entry is dropped and
                    // the stream is marked closed, so later calls return null.
                    this.currentEntry = null;
                    this.closed = true;

                    CentralDirectoryFileHeader cdHeader = (CentralDirectoryFileHeader) record;
                    // Each central header is stored and the next record is read until the end
                    // record appears; any other record type is reported as unexpected.
                    while (cdHeader != null) {
                        centralEntries.add(cdHeader);
                        record = readNextRecord();

                        // If the input ends before an end record, the error is both recorded and
                        // thrown out of getNextEntry.
                        if (record == null) {
                            final ZipFormatException exception = new ZipFormatException(
                                    ZipFormatException.ErrorType.TRUNCATED_ZIP_FILE,
                                    "Missing end of central directory",
                                    33639248, // central file header signature
                                    -1);
                            addError(exception);
                            throw exception;
                        }
                        if (record instanceof EndOfCentralDirectory) {
                            endRecord = (EndOfCentralDirectory) record;
                            // Compares the entry count stored in the end record with the number of
                            // central headers actually read.
                            if (endRecord.getEntryCount() != centralEntries.size()) {
                                addError(new ZipFormatException(
                                    ZipFormatException.ErrorType.MISMATCHED_ENTRY_COUNTS,
                                    String.format("EOCD entries=%d CD file headers=%d",
                                        endRecord.getEntryCount(),
                                        centralEntries.size()),
                                    101010256, // end of central directory signature
                                    ((EndOfCentralDirectory)record).getOffset()));
                            }

                            // For example, 3 local headers against 2 central headers adds a
                            // mismatch error.
                            if (centralEntries.size() != localEntries.size()) {
                                addError(new ZipFormatException(
                                    ZipFormatException.ErrorType.MISMATCHED_ENTRY_COUNTS,
                                    String.format("CD file headers=%d Local file headers=%d",
                                        centralEntries.size(),
                                        localEntries.size()),
                                    101010256,
                                    ((EndOfCentralDirectory)record).getOffset()));
                            }

                            // Any nonzero value is flagged, including -1 when no local header was
                            // ever seen.
                            if (firstLocalHeaderOffset != 0) {
                                addError(new ZipFormatException(
                                    ZipFormatException.ErrorType.UNEXPECTED_BYTES_BEFORE_ZIP_FILE,
                                    "Found unexpected " + firstLocalHeaderOffset + " bytes before the first LFH",
                                    0,
                                    0));
                            }

                            /**
                             * The central directory should end right where the EOCD record starts.
                             */
                            final long lengthToCentralDir = centralDirOffset -
                                (firstLocalHeaderOffset +
                                    endRecord.getCentralDirectoryOffsetAlt() +
                                    endRecord.getCentralDirectorySize());

                            // For example, with the first local header at 0, a directory offset of
                            // 5000 and a size of 300, an end record found at 5300 gives 0 and no
                            // error, while one found at 5310 reports 10 extra bytes.
                            if (lengthToCentralDir != 0) {
                                addError(new ZipFormatException(
                                    ZipFormatException.ErrorType.UNEXPECTED_BYTES_BETWEEN_ZIP_RECORDS,
                                    "Found unexpected " + lengthToCentralDir + " bytes between CD and EoCD",
                                    0,
                                    endRecord.getCentralDirectoryOffsetAlt() + endRecord.getCentralDirectorySize()));
                            }

                            /**
                             * The bytes left in the stream should be exactly the EOCD comment.
                             */
                            final long lengthToCommentLength = countingInput.available() - endRecord.getCommentLength();
                            // This relies on available() reporting every remaining byte of the
                            // wrapped input. With a comment length of 0 and 5 bytes left, 5
                            // unexpected bytes are reported.
                            if (lengthToCommentLength != 0) {
                                addError(new ZipFormatException(
                                    ZipFormatException.ErrorType.UNEXPECTED_BYTES_AFTER_EOCD_RECORD,
                                    "Found unexpected " + lengthToCommentLength + " bytes after EoCD record",
                                    0,
                                    this.centralDirOffset + endRecord.size()));
                            }

                            // Leaves the directory loop; the method then returns null to end
                            // iteration.
                            break;
                        }
                        if (record instanceof CentralDirectoryFileHeader) {
                            cdHeader = (CentralDirectoryFileHeader) record;
                        } else {
                            addError(new ZipFormatException(
                                ZipFormatException.ErrorType.UNEXPECTED_ZIP_RECORD,
                                String.format(
                                    "Found unexpected zip record in central directory:\n%s",
                                    record.toString()),
                                record.getSignature(),
                                record.getOffset()));
                        }
                    }

                    // null tells the caller that there are no more entries.
                    return null;

                } else if (record instanceof DataDescriptor) {
                    /*
                     * Attach the data descriptor to the open entry and take
                     * its sizes.
                     */
                    DataDescriptor dataDescriptor = (DataDescriptor) record;

                    // A descriptor that arrives when no entry is open is reported and otherwise
                    // ignored.
                    if (this.currentEntry == null) {
                        addError(new ZipFormatException(
                                    ZipFormatException.ErrorType.UNEXPECTED_ZIP_RECORD,
                                    "Found data descriptor with no preceding local file header",
                                    134695760, // data descriptor signature
                                    dataDescriptor.getOffset()));
                    } else {
                        try {
                            // A second descriptor for the same entry, or one for an entry whose
                            // header announces none, is recorded as an error and not attached.
                            if (this.currentEntry.dataDescriptor != null ||
                                    !this.currentEntry.localHeader.hasDataDescriptor()) {
                                throw new ZipFormatException(
                                        ZipFormatException.ErrorType.UNEXPECTED_ZIP_RECORD,
                                        134695760,
                                        dataDescriptor.getOffset());
                            }

                            this.currentEntry.dataDescriptor = dataDescriptor;

                            // Negative sizes from the descriptor are not copied onto the entry.
                            if (dataDescriptor.compressedSize >= 0) {
                                this.currentEntry.entry.setCompressedSize(dataDescriptor.compressedSize);
                            }

                            if (dataDescriptor.size() >= 0) {
                                this.currentEntry.entry.setSize(dataDescriptor.size());
                            }
                        } catch (ZipFormatException se) {
                            addError(se);
                        }
                    }
                } else if (record instanceof EndOfCentralDirectory) {
                    // An end record outside the central directory is reported and the scan
                    // continues.
                    addError(new ZipFormatException(ZipFormatException.ErrorType.UNEXPECTED_ZIP_RECORD, 101010256, record.getOffset()));
                }
                record = readNextRecord();
            }

            // The input ended without any central directory, so the stream is closed and the error
            // is recorded and thrown.
            this.closed = true;
            final ZipFormatException exception = new ZipFormatException(
                    ZipFormatException.ErrorType.TRUNCATED_ZIP_FILE,
                    "Missing central directory",
                    0,
                    -1);
            addError(exception);
            throw exception;
        } catch (Exception e) {
            // Lets IOException and ZipFormatException escape getNextEntry unwrapped, even though
            // its signature declares no checked exceptions.
            throw sneakyThrow(e);
        }
    }

    public final boolean hasPlausibleSize(LocalFileHeader localFileHeader) {
        // An empty directory entry is accepted whatever its offsets are.
        if (localFileHeader.isDirectory() && localFileHeader.getUncompressedSize() == 0) {
            return true;
        }

        final short compressionMethod = localFileHeader.getCompressionMethod();
        // stored entries (method 0) use the uncompressed size
        long dataEndOffset = localFileHeader.getDataOffset() +
                ((compressionMethod == 0) ?
                localFileHeader.getUncompressedSize() : localFileHeader.getCompressedSize());

        // A data end at or before the data start fails, which covers a size of 0; for example, a
        // data offset of 100 with size 0 gives 100 <= 100, so the result is false.
        if (dataEndOffset <= localFileHeader.getDataOffset())
            return false;
        // Without a known archive length, any positive data end is accepted. Otherwise, with a
        // length of 1000 the data must end below 932.
        if (this.archiveLength == -1)
            return true;
        // leave room for a central directory file header (46 bytes) and an EOCD record (22 bytes)
        return (dataEndOffset < (this.archiveLength - 46L - 22L));
    }

    @Override
    public void mark(int readlimit) {
        // mark, reset and markSupported act on the open entry's data stream and throw
        // IllegalStateException when no entry is open.
        if (this.currentEntry != null) {
            this.currentEntry.dataStream.mark(readlimit);
        } else {
            throw new IllegalStateException(
                    "Called mark on a ZipFileInputStream that does not have an open zip entry");
        }
    }

    @Override
    public boolean markSupported() {
        if (this.currentEntry != null) {
            return this.currentEntry.dataStream.markSupported();
        } else {
            throw new IllegalStateException(
                    "Called markSupported on a ZipFileInputStream that does not have an open zip entry");
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Reading is refused once the stream is closed, or before the first entry is opened.
        if (this.closed) {
            throw new IOException("Attempt to read from closed stream.");
        }

        if (this.currentEntry == null) {
            throw new IOException("Attempt to read from a stream with no current entry.");
        }

        try {
            // A closed entry, or a directory with no data stream, reads as end of data.
            return (this.currentEntry.closed || this.currentEntry.dataStream == null) ? -1
                    : this.currentEntry.dataStream.read(buffer, offset, length);
        } catch (ZipFormatException ze) {
            addError(ze);
            StreamUtils.closeQuietly(this.currentEntry);
            return -1;
        }
    }

    @Override
    public void reset() throws IOException {
        if (this.currentEntry != null) {
            this.currentEntry.dataStream.reset();
        } else {
            throw new IllegalStateException(
                    "Called reset on a ZipFileInputStream that does not have an open zip entry");
        }
    }

    @Override
    public long skip(long bytesToSkip) throws IOException {
        long totalSkipped = 0;
        // Skipping reads through read in chunks of at most the buffer size, so entry bounds apply;
        // it returns fewer bytes than asked at the end of an entry, and 0 for a zero or negative
        // request.
        int toRead = (int) Math.min(scratchBuffer.length, bytesToSkip);

        while (totalSkipped < bytesToSkip) {
            int read = read(scratchBuffer, 0, toRead);

            if (read < 0) {
                break;
            } else {
                totalSkipped += read;
                toRead = (int) Math.min(scratchBuffer.length, bytesToSkip - totalSkipped);
            }
        }

        return totalSkipped;
    }

    /**
     * Rethrows the given exception without wrapping it, checked or not.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast lets the
        // original throwable, checked or not, propagate as is.
        throw (T) thrown;
    }

    /**
     * Holds the state of one local entry. It is an inner class so that it can report through
     * addError and test sizes through hasPlausibleSize.
     */
    final class ZipEntryReader implements Closeable {
        boolean closed = false;
        final ZipArchiveEntry entry;
        final LocalFileHeader localHeader;
        DataDescriptor dataDescriptor = null;

        /**
         * Left null for an empty directory entry.
         */
        InputStream dataStream;

        public ZipEntryReader(LocalFileHeader localHeader, ZipFileInputStream fileStream) {
            this.localHeader = localHeader;

            // Encrypted entries are reported but still opened for reading.
            if(localHeader.isEncrypted()) {
                addError(new ZipFormatException(
                            ZipFormatException.ErrorType.HAS_ENCRYPTED_ENTRY,
                            67324752, // local file header signature
                            localHeader.getOffset()));
            }

            // method 0: stored
            if (localHeader.getCompressionMethod() == 0) {
                // For example, a stored 1200-byte entry with a plausible size gets a 1200-byte
                // bounded view of the counting stream. A stored entry with size 0 or an
                // implausible size gets the unbounded stored reader. Any other method gets the
                // deflated reader.
                if (localHeader.isDirectory() && localHeader.getUncompressedSize() == 0) {
                    this.dataStream = null;
                } else if (hasPlausibleSize(localHeader) && localHeader.getUncompressedSize() > 0) {
                    this.dataStream = new BoundedInputStream(fileStream.countingInput, localHeader.getUncompressedSize());
                } else {
                    this.dataStream = new UnboundedStoredEntryInputStream(fileStream);
                }
            } else {
                this.dataStream = new DeflatedEntryInputStream(fileStream, localHeader);
            }

            // Entry names are normalized to NFC, while the duplicate check in getNextEntry uses
            // the raw header name.
            this.entry = new ZipArchiveEntry(Normalizer.normalize(localHeader.getName(), Normalizer.Form.NFC));
            // The header's time-and-CRC field is decoded through dosTimeToDate.
            this.entry.setTime(ZipRecord.dosTimeToDate(localHeader.getTimeAndCrc()).getTime());

            // Sizes are taken from the header only when no descriptor will follow and they pass
            // the plausibility check; otherwise getNextEntry sets them from the descriptor.
            if (!localHeader.hasDataDescriptor() && hasPlausibleSize(localHeader)) {
                this.entry.setCompressedSize(localHeader.getCompressedSize());
                this.entry.setSize(localHeader.getUncompressedSize());
            } else if(!localHeader.hasDataDescriptor()) {
                addError(new ZipFormatException(
                    ZipFormatException.ErrorType.INVALID_LOCAL_FILE_HEADER,
                    String.format("Local file header for %s has invalid entry size: %d",
                        localHeader.getName(),
                        localHeader.getCompressedSize()),
                    67324752,
                    localHeader.getOffset()));
            }

            // A negative method value leaves the entry's method unset.
            if (localHeader.getCompressionMethod() >= 0) {
                this.entry.setMethod(localHeader.getCompressionMethod());
            }
        }

        @Override
        public final void close() throws IOException {
            this.closed = true;

            if (this.dataStream != null) {
                try {
                    // Remaining bytes of the data stream are counted before it is closed; a format
                    // error raised here is recorded instead of propagated.
                    StreamUtils.countBytes(this.dataStream);

                    // Turning off close propagation keeps the shared counting stream open when the
                    // bounded view is closed.
                    if(this.dataStream instanceof BoundedInputStream) {
                        ((BoundedInputStream) this.dataStream).setPropagateClose(false);
                    }

                    StreamUtils.closeQuietly(this.dataStream);
                } catch (ZipFormatException ze) {
                    addError(ze);
                }
            }

            // Clearing the stream makes later reads on this entry return -1.
            this.dataStream = null;
        }

    }
}
