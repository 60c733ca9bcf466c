package com.peltara.scan.file.zip;

import app.io.ByteUtils;
import com.peltara.scan.file.zip.ZipFormatException.ErrorType;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Iterator;

/**
 * Central Directory File Header is located at the end of a ZIP file, after the application data, as a
 * summary for each individual file. It provides a reference to the location of the local file header,
 * along with other information.
 */
public class CentralDirectoryFileHeader extends ZipRecord {

    /**
     * Constructs a new instance of CentralDirectoryFileHeader record parsed from a regular InputStream.
     * @param in the input stream to use, positioned at the start of the central directory record.
     * @param offset the offset in bytes to the start of this record from the beginning of the zip archive
     * @throws IOException reading bytes from the stream
     */
    public CentralDirectoryFileHeader(InputStream in, long offset) throws IOException {
        this(in, offset, -1l);
    }

    /**
     * Constructs a new instance of CentralDirectoryFileHeader record parsed from a regular InputStream.
     * @param in the input stream to use, positioned at the start of the central directory record.
     * @param offset the offset in bytes to the start of this record from the beginning of the zip archive
     * @param archiveSize The size of the ZIP archive, or -1. Used to validate the declared field lengths.
     * @throws IOException reading bytes from the stream
     */
    public CentralDirectoryFileHeader(InputStream in, long offset, long archiveSize) throws IOException {

        this.fileOffset = offset;

        // The fixed part is 46 bytes. The name, extra field and comment follow it and are read
        // separately below.
        readHeader(in, 46);

        // 33639248 is 0x02014b50, the little-endian "PK\1\2" central directory file header
        // signature from the ZIP format.
        if (33639248 != getSignature()) {
            throw new ZipFormatException(
                ErrorType.INVALID_CENTRAL_DIRECTORY_FILE_SIGNATURE,
                "Signature " + Integer.toHexString(getSignature()),
                33639248,
                -1L
            );
        }

        // Total variable-length bytes after the fixed header. Each length is an unsigned 16-bit
        // value, so the sum is at most 3 × 65535 = 196605.
        int extraFieldsLen = getNameLength() + getExtraLength() + getCommentLength();

        // The check runs only when an archive size was given and the record is not at offset 0.
        // The shorter constructor passes -1 to skip it.
        if (archiveSize > -1l && fileOffset > 0l) {
            // Example: a record at 900 with 100 variable bytes plus a 22-byte end record gives
            // 1022, which a 1000-byte archive cannot hold, so it is rejected.
            long expectedLocalHeaderOffset = fileOffset + extraFieldsLen + 22L;

            if (archiveSize - (expectedLocalHeaderOffset) < 0) {
                throw new ZipFormatException(ErrorType.INVALID_CENTRAL_DIRECTORY_FILE_HEADER,
                    "Unexpected data section length declared in header", 33639248,
                    fileOffset - 46L);
            }
        }

        // Name, extra field and comment are read in that order into one buffer, which getName and
        // getExtraFields slice by these lengths.
        readExtra(in, extraFieldsLen);
    }

    /**
     * Constructs a new instance of CentralDirectoryFileHeader record parsed from a RandomAccessFile. Leaves the
     * RandomAccessFile file pointer positioned immediately after the end of this Central Directory File Header.
     * @param in The RandomAccessFile file pointer positioned at the start of the central directory record.
     * @throws IOException reading bytes from the stream
     */
    public CentralDirectoryFileHeader(RandomAccessFile in) throws IOException {

        readHeaderAt(in, 46);

        if (33639248 != getSignature()) {
            throw new ZipFormatException(
                ErrorType.INVALID_CENTRAL_DIRECTORY_FILE_SIGNATURE,
                "Signature " + Integer.toHexString(getSignature()),
                33639248, in.getFilePointer() - 4);
        }

        readExtraAt(in, getNameLength() + getExtraLength() + getCommentLength());
    }

    /** Returns general purpose flags indicating encryption, DEFLATE type, etc. */
    private short getFlags() {
        return headerBuffer.getShort(8);
    }

    /** Returns a number indicating the method used to compress this entry. */
    public final short getCompressionMethod() {
        return headerBuffer.getShort(10);
    }

    /** Returns the time and date in MS-DOS format */
    public final long getDosTime() {
        return headerBuffer.getLong(12);
    }

    /** Returns the compressed size of the entry. For stored ZIP entries, this will equal the uncompressed size. */
    public final long getCompressedSize() {
        // Masked so the 32-bit field reads as unsigned and sizes of 2 GiB or more stay positive.
        return headerBuffer.getInt(20) & 0xffffffffL;
    }

    /** Returns the uncompressed size of the entry. */
    public final long getUncompressedSize() {
        return headerBuffer.getInt(24) & 0xffffffffL;
    }

    /** Returns the length of the name field in bytes. */
    public final int getNameLength() {
        // Masked so lengths from 32768 to 65535 do not come back negative.
        return headerBuffer.getShort(28) & 0xFFFF;
    }

    /** Returns the length of the extra field in bytes. */
    public final int getExtraLength() {
        return headerBuffer.getShort(30) & 0xFFFF;
    }

    /** Returns the length of the comment field in bytes. */
    public final int getCommentLength() {
        return headerBuffer.getShort(32) & 0xFFFF;
    }

    @Override
    public String toString() {
        String res = "-- CentralDirectoryFileHeader -- ";

        res += "name: " +   getName();
        res += " gpf: " + "0x" + Integer.toHexString(getFlags());
        res += " disk: " + (headerBuffer.getShort(34) & 0xFFFF);
        res += " crc32: "+ Integer.toHexString(headerBuffer.getInt(16));

        res += " offset: " + "0x" + Long.toHexString(fileOffset);
        res += " LHoffs: " + "0x" + Long.toHexString(getLocalHeaderOffset());

        res += " ucs: " + getUncompressedSize();
        res += " cs: " + getCompressedSize();
        res += " fnl: " + getNameLength();
        res += " efl: " + getExtraLength();
        res += " fcl: " + getCommentLength() + " --\n";

        res += ByteUtils.toHexDumpFormatted(getHeaderBytes(), getHeaderBytes().length, 32, false);
        res += ByteUtils.toHexDumpFormatted(getExtraBytes(), getExtraBytes().length, 32, false);

        return res;
    }

    /** Returns the offset of the corresponding local file header record from the start of the archive */
    public final long getLocalHeaderOffset() {
        // Unsigned 32-bit value. ZipArchive adds the prefix length to it before seeking.
        return headerBuffer.getInt(42) & 0xffffffffL;
    }

    /** Returns true if this entry is encrypted, false if not. */
    public final boolean isEncrypted() {
        // Bit 0 of the general purpose flags marks an encrypted entry.
        return (getFlags() & 1)  != 0;
    }

    /** Returns the name of the entry */
    public final String getName() {
        try {
            // The name is the first getNameLength() bytes of the variable-data buffer and is
            // always decoded as UTF-8.
            return new String(extraBuffer.array(), 0, getNameLength(), "UTF-8");
        } catch (UnsupportedEncodingException x) {
            // Every Java platform must support UTF-8, so this path is not expected to run.
            throw new UnsupportedOperationException("UTF-8 is not a recognized encoding");
        }
    }

    public final Iterator<ExtraField> getExtraFields() {

        // The extra field sits directly after the name in the buffer.
        final ByteBuffer extraFields = ByteUtils.sliceRegion(extraBuffer, getNameLength(), getExtraLength());

        // A missing slice, or one longer than 65535 bytes, yields an empty iterator instead of
        // being parsed.
        if (extraFields == null || extraFields.remaining() > 65535) {
            return Collections.emptyIterator();
        }
        return new ExtraFieldIterator(extraFields);
    }
}
