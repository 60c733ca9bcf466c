package com.peltara.scan.file.zip;

import com.peltara.scan.file.zip.ZipFormatException.ErrorType;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * The end of central directory record is located at the end of a Zip file.
 */
public class EndOfCentralDirectory extends ZipRecord {

    /**
     * Constructs a new instance of EndOfCentralDirectory record parsed from a regular InputStream.
     * @param in the input stream to use, positioned at the start of the end of central directory record.
     * @param offset the offset in bytes to the start of this record from the beginning of the zip archive
     * @throws IOException reading bytes from the stream
     */
    public EndOfCentralDirectory(InputStream in, long offset) throws IOException {
        this.fileOffset = offset;

        // The fixed end record is 22 bytes. The archive comment after it is not read here.
        readHeader(in, 22);

        // 101010256 is 0x06054b50, the "PK\5\6" end of central directory signature.
        if (101010256 != getSignature()) {
            throw new ZipFormatException(
                ErrorType.INVALID_END_OF_CENTRAL_DIRECTORY_SIGNATURE,
                "Signature " + Integer.toHexString(getSignature()),
                101010256,
                -1L
            );
        }
    }

    /**
     * Constructs a new instance of EndOfCentralDirectory record parsed from a RandomAccessFile. Leaves the
     * RandomAccessFile file pointer positioned immediately after the end of this End of Central Directory record.
     * @param in The RandomAccessFile file pointer positioned at the start of the end of central directory record.
     * @throws IOException reading bytes from the stream
     */
    public EndOfCentralDirectory(RandomAccessFile in) throws IOException {

        readHeaderAt(in, 22);

        if (101010256 != getSignature()) {
            throw new ZipFormatException(
                ErrorType.INVALID_END_OF_CENTRAL_DIRECTORY_SIGNATURE,
                "Signature " + Integer.toHexString(getSignature()),
                101010256, in.getFilePointer() - 4);
        }
    }

    /** Returns the size in bytes of the entire EndOfCentralDirectory record */
    @Override
    public final int size() {
        // Includes the trailing comment, so a 10-byte comment gives 32.
        return getCommentLength() + 22;
    }

    /** Returns the number of central directory file headers */
    public final int getEntryCount() {
        // The total entry count at offset 10, not the count for this disk.
        return headerBuffer.getShort(10) & 0xFFFF;
    }

    /** Returns the size of central directory */
    public final long getCentralDirectorySize() {
        return headerBuffer.getInt(12) & 0xffffffffL;
    }

    /** Returns the offset of the central directory from the beginning of the zip file */
    public final long getCentralDirectoryOffset() {
        return headerBuffer.getInt(16) & 0xffffffffL;
    }

    /** Returns the offset of the central directory from the beginning of the zip file. */
    public final long getCentralDirectoryOffsetAlt() {
        return getCentralDirectoryOffset();
    }

    /** Returns the length of the zip comment */
    public final int getCommentLength() {
        // Unsigned, so a comment can be up to 65535 bytes. That limit bounds the backward searches
        // in ZipArchive and ZipScanner.
        return headerBuffer.getShort(20) & 0xFFFF;
    }

    @Override
    public String toString() {
        String res = "-- EndOfCentralDirectory --";

        res +=  " entries: " + getEntryCount();
        res +=  " dsz: " + getCentralDirectorySize();
        res +=  " doffs: " + getCentralDirectoryOffset();
        res +=  " zcl: " + getCommentLength();

        return res;
    }
}
