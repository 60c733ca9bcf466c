package com.peltara.scan.file.zip;

import app.io.SignatureMatcher;
import app.io.StreamUtils;
import com.peltara.scan.file.zip.ZipFormatException.ErrorType;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.Channels;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

/**
 * A simple class for iterating over the contents of a ZIP archive with minimal memory use.
 * No data is cached. Multiple invocations of openStream() Entry objects is not supported, and
 * only a single stream is ever useable, so the caller is expected to close the stream as soon
 * as it is done with it.
 */
public class ZipArchive implements ZipErrorSource, Closeable {

    private static final p.d.b LOG = p.d.c.f(ZipArchive.class);

    /**
     * Anomalies found while reading. They are logged and kept, but do not stop iteration.
     */
    private final ArrayList<ZipFormatException> errors = new ArrayList<>();
    private final RandomAccessFile file;

    /**
     * Null until open() runs on the first nextEntry() call.
     */
    private EndOfCentralDirectory centralDirectory;
    private InputStream bufferedInput = null; // Buffered stream over the central directory.
    private long prefixLength;
    /**
     * Offset of the next central directory header. It is relative to the first local header until
     * open() adds prefixLength.
     */
    private long entryOffset;
    private int entryIndex;

    /** Inflater of the most recently opened entry stream */
    private Inflater inflater;

    /** Offset to the end of central directory record from the start of the file */
    private long eocdOffset;

    /**
     * Creates a new instance from a File. This method opens the input file.
     * @throws FileNotFoundException
     */
    public ZipArchive(File file) throws FileNotFoundException {
        this(new RandomAccessFile(file, "r"));
    }

    /**
     * Creates a new instance from a RandomAccessFile. This method does not open the file. The file
     * position is not modified, so it must be positioned at the start of the file.
     */
    public ZipArchive(RandomAccessFile randomAccessFile) {
        file = randomAccessFile;
    }

    /**
     * Searches to find the start of the first local header, which may have any number of arbitrary bytes
     * preceding it. Leaves the file pointer at unspecified location.
     */
    private static long findFirstLocalHeaderOffset(RandomAccessFile file) throws IOException {
        final byte[] buf = new byte[512];
        // The ZIP local file header signature, "PK\3\4".
        final byte[][] lfhSig = { { 80, 75, 3, 4 } };
        final SignatureMatcher finder = new SignatureMatcher(new ArrayList<byte[]>(Arrays.asList(lfhSig)));

        int fileOffset = 0;
        boolean eof = false;

        while (!eof) {

            // Fill the buffer from the file.
            int bufferOffset = 0;
            while (bufferOffset < buf.length && !eof) {
                final int len = file.read(buf, bufferOffset, buf.length - bufferOffset);
                if (len >= 0) {
                    bufferOffset += len;
                } else {
                    eof = true;
                }
            }

            fileOffset += bufferOffset;

            // Search for the signature.
            SignatureMatcher.Match match = finder.find(buf, 0, bufferOffset);
            if (match != null) {
                // Absolute offset: the start of this window plus the match position within it.
                return fileOffset - bufferOffset + match.offset;
            }

            if (!eof) {
                // Back off just a little so we don't miss signatures crossing buffer windows.
                fileOffset -= lfhSig[0].length - 1;
                file.seek(fileOffset);
            }
        }

        // Also reached for an empty file.
        throw new IOException("No local file header signature found.");
    }

    /**
     * Parses the end of central directory record, which must be at the end of the ZIP archive.
     * Some implementations permit an arbitrary comment to appear after the end of central directory
     * record, so this parses backwards to find the beginning of the end of central directory record.
     * <p>
     * At most the last 65557 bytes of the file are searched.
     * </p>
     */
    private EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile file, long fileLen) throws IOException {

        // 65557 is the 22-byte end record plus the largest possible 65535-byte comment, so the
        // record cannot start earlier than this.
        long start = fileLen > 65557 ? fileLen - 65557 : 0l;
        long eoffs = 22; // Process the typical (non-commented) form first.

        // The first probe is at fileLen - 22, the form with no comment. After that the step is 1
        // and the search moves back a byte at a time.
        for (long pos = fileLen - eoffs; pos > start; eoffs = 1, pos -= eoffs) {
            file.seek(pos);
            // readInt is big-endian, so the bytes are reversed to get the little-endian value the
            // signature is stored as.
            final int tag = Integer.reverseBytes(file.readInt());

            if (tag == 101010256) {
                eocdOffset = pos;
                // Rewinds because the probe read moved past the signature.
                file.seek(eocdOffset);
                return new EndOfCentralDirectory(file);
            }
        }

        // We failed to find something that looks like an EOCD record.
        throw new IOException("No end of central directory signature found.");
    }

    /** Checks the archive layout for unexpected bytes around the zip records */
    private void validateLayout() throws IOException {

        if (prefixLength != 0) {
            String msg = "Found unexpected " + prefixLength + " bytes before the first LFH";
            ErrorType type = ErrorType.UNEXPECTED_BYTES_BEFORE_ZIP_FILE;
            addError(new ZipFormatException(type, msg, 0, 0));
        }

        // Example: prefix 0, central directory at 1000 with size 200, end record at 1200 gives 0.
        // Any other value means gap or overlap bytes.
        long centralDirectoryRecordsLen = eocdOffset - (prefixLength + entryOffset + centralDirectory.getCentralDirectorySize());
        if (centralDirectoryRecordsLen != 0) {
            String msg = "Found unexpected " + centralDirectoryRecordsLen + " bytes between CD and EoCD";
            ErrorType type = ErrorType.UNEXPECTED_BYTES_BETWEEN_ZIP_RECORDS;
            addError(new ZipFormatException(type, msg, 0, entryOffset + centralDirectory.getCentralDirectorySize()));
        }

        // Zero only when the end record and its comment finish exactly at the end of the file.
        long afterEoCD = eocdOffset + centralDirectory.size() - file.length();
        if (afterEoCD != 0) {
            String msg = "Found unexpected " + afterEoCD + " bytes after EoCD record";
            ErrorType type = ErrorType.UNEXPECTED_BYTES_AFTER_EOCD_RECORD;
            addError(new ZipFormatException(type, msg, 0, eocdOffset + centralDirectory.size()));
        }
    }

    /**
     * Closes current Inflater, if there is any
     */
    private void closeInflater() {
        if (inflater != null) {
            // end() frees the native zlib state. The stream built on this inflater cannot be read
            // afterwards.
            inflater.end();
            inflater = null;
        }
    }

    /**
     *  Opens the ZIP archive. Throws an IOException if the archive appears to be malformed
     */
    private void open() throws IOException {
        final RandomAccessFile file = this.file;
        file.length();

        // Offsets are relative to the first LFH, which may be preceded by arbitrary bytes.
        prefixLength = findFirstLocalHeaderOffset(file);
        // The tail search does not depend on the prefix found above.
        centralDirectory = findEndOfCentralDirectory(file, file.length());
        entryOffset = centralDirectory.getCentralDirectoryOffset();

        // Must run before entryOffset is made absolute below, since it adds prefixLength itself.
        validateLayout();

        // Define an input stream over the central directory.
        bufferedInput = new RandomAccessFileInputStream(file,
                centralDirectory.getCentralDirectoryOffset() + prefixLength,
                centralDirectory.getCentralDirectorySize());

        // The buffer is no larger than the central directory and is capped at 64 KiB.
        bufferedInput = new BufferedInputStream(bufferedInput,
            Math.min((int) centralDirectory.getCentralDirectorySize(), 65536));

        entryIndex = 0;

        // Local Header offsets need to be adjusted to point to absolute offsets
        entryOffset += prefixLength;
    }

    /** Closes the ZIP archive. */
    @Override
    public void close() {
        // Ends the last entry's inflater before the file is closed.
        closeInflater();
        StreamUtils.closeQuietly(file);
    }

    public void addError(ZipFormatException e) {
        LOG.warn(e.getMessage());
        errors.add(e);
    }

    @Override
    public ArrayList<ZipFormatException> getErrors() {
        // Returns the live list, not a copy.
        return errors;
    }

    public class Entry {

        private final CentralDirectoryFileHeader header;
        private final String name;
        private final long size;
        private final long dosTime;

        private Date lastModified;

        private Entry(CentralDirectoryFileHeader header) {

            lastModified = null;

            this.header = header;
            name = header.getName();
            size = header.getUncompressedSize();
            dosTime = header.getDosTime();

            // Extended timestamp fields override the DOS time. If several carry a modify time, the
            // last one wins.
            for (Iterator<ExtraField> iter = header.getExtraFields(); iter.hasNext(); ) {

                ExtraField extraField = iter.next();

                if (extraField instanceof ExtendedTimestampField) {
                    Date parsed = ((ExtendedTimestampField) extraField).modifyTime;
                    if (parsed != null) {
                        lastModified = parsed;
                    }
                }
            }
        }

        /** Returns an input stream to the uncompressed contents of this entry. */
        public InputStream openStream() throws IOException {

            CentralDirectoryFileHeader cdhr = header;
            // Local header offsets are relative to the first local header, so the prefix is added
            // to get a file position.
            file.seek(cdhr.getLocalHeaderOffset() + prefixLength);
            LocalFileHeader lfhr = new LocalFileHeader(file);

            // Mismatches are recorded but do not stop the stream from opening.
            if (cdhr.getCompressionMethod() != lfhr.getCompressionMethod()) {
                String msg = "Compression C:" + cdhr.getCompressionMethod() + " L:" + lfhr.getCompressionMethod();
                addError(new ZipFormatException(ErrorType.MISMATCHED_COMPRESSION_FLAG, msg, 67324752, file.getFilePointer()));
            }

            if (cdhr.isEncrypted() != lfhr.isEncrypted()) {
                String msg = "Encrypted C:" + cdhr.isEncrypted() + " L:" + lfhr.isEncrypted();
                addError(new ZipFormatException(ErrorType.MISMATCHED_ENCRYPTION_FLAG, msg, 67324752, file.getFilePointer()));
            }

            if (cdhr.isEncrypted()) {
                addError(new ZipFormatException(ErrorType.HAS_ENCRYPTED_ENTRY, 67324752, file.getFilePointer()));
            }

            // Stored (method 0) entries must have equal compressed and uncompressed sizes. This is
            // checked in both headers.
            if (cdhr.getCompressionMethod() == 0
                && cdhr.getCompressedSize() != cdhr.getUncompressedSize()) {

                String msg = "Compressed: " + cdhr.getCompressedSize() + " Uncompressed: " + cdhr.getUncompressedSize();

                addError(new ZipFormatException(ErrorType.MISMATCHED_SIZES, msg, 33639248, file.getFilePointer()));
            }

            if (cdhr.getCompressionMethod() == 0
                && lfhr.getCompressedSize() != lfhr.getUncompressedSize()) {

                String msg = "Compressed: " + lfhr.getCompressedSize() + " Uncompressed: " + lfhr.getUncompressedSize();

                addError(new ZipFormatException(ErrorType.MISMATCHED_SIZES, msg, 67324752, file.getFilePointer()));
            }

            // Stored entries are read directly from the file
            if (cdhr.getCompressionMethod() == 0) {
                // The length comes from the central directory header, not the local one.
                long leftToRead = header.getCompressedSize();
                return new RandomAccessFileInputStream(file, file.getFilePointer(), leftToRead);
            }

            CentralDirectoryFileHeader header1 = header;

            // nowrap mode is used because ZIP entries hold raw deflate data without a zlib header
            // or trailer.
            Inflater inflater = new Inflater(true);
            // The channel shares the file's position, so inflation starts where reading the local
            // header left the pointer. Any later seek on the file moves this stream too.
            InputStream in = Channels.newInputStream(file.getChannel());
            in = new InflaterInputStream(in, inflater, 65536);

            // ensure that earlier Inflater/stream is closed
            closeInflater();

            // Remember the inflater so it can be ended later
            ZipArchive.this.inflater = inflater;

            return in;
        }

        public Date getLastModified() {
            if (lastModified != null) {
                return lastModified;
            } else {
                return ZipRecord.dosTimeToDate(dosTime);
            }
        }

        public String getNormalizedName() {
            // NFC makes names written in composed and decomposed Unicode compare equal.
            return Normalizer.normalize(name, Normalizer.Form.NFC);
        }

        @Override
        public String toString() {
            return name  + " " + size + " " + getLastModified();
        }
    }

    /**
     * Returns the next ZIP file entry, or null if there are no more entries.
     * @throws IOException if an I/O error has occured
     */
    public Entry nextEntry() throws IOException {

        // ensure that previous stream is closed
        closeInflater();

        // The archive is opened lazily, so format errors from open() surface on the first call.
        if (centralDirectory == null) {
            open();
        }
        // Stops at the end record's entry count, even if more header bytes remain.
        if (entryIndex >= centralDirectory.getEntryCount()) {
            return null;
        }

        // No archive size is passed, so the length check in that constructor is skipped.
        CentralDirectoryFileHeader e = new CentralDirectoryFileHeader(bufferedInput, entryOffset);

        // Advances by the whole record, including its variable data, so the next header's offset
        // stays correct.
        entryOffset += e.size();
        entryIndex += 1;

        return new Entry(e);
    }
}
