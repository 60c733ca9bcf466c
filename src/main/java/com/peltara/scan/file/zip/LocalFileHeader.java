/*
 * Parses a zip local file header: a fixed 30-byte part, then a variable part holding the file name
 * followed by the extra field. It can read either from a stream, with the record's offset supplied
 * by the caller, or from a RandomAccessFile. Accessors read fields at fixed positions of the
 * 30-byte buffer. Name length and extra length are treated as unsigned 16-bit values, and the name
 * is decoded from the start of the variable part.
 */
package com.peltara.scan.file.zip;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;

import app.io.ByteUtils;

final public class LocalFileHeader
    extends ZipRecord
{

    public LocalFileHeader(InputStream input, long offsetParam) throws IOException {
        fileOffset = offsetParam;
        readHeader(input, 30);
        // The variable part's length comes from the fixed header, so the fixed header must be read
        // first.
        readExtra(input, getNameLength() + getExtraLength());
    }

    public LocalFileHeader(RandomAccessFile raf) throws IOException {
        readHeaderAt(raf, 30);
        readExtraAt(raf, getNameLength() + getExtraLength());
    }

    private short getGeneralPurposeFlag() {
        return headerBuffer.getShort(6);
    }

    /**
     * Example: a header at offset 1000 with an 8-byte name and a 24-byte extra field has its data
     * starting at 1000 + 30 + 8 + 24 = 1062.
     */
    public final long getDataOffset() {
        // 30 is the fixed length of the local file header
        return fileOffset + 30L + getNameLength() + getExtraLength();
    }

    public final short getCompressionMethod() {
        return headerBuffer.getShort(8);
    }

    /**
     * Reads the eight bytes from offset 10, covering the modification time, modification date and
     * CRC-32, as a single long.
     */
    public final long getTimeAndCrc() {
        return headerBuffer.getLong(10);
    }

    public final int getCompressedSize() {
        return headerBuffer.getInt(18);
    }
    
    public final int getUncompressedSize() {
        return headerBuffer.getInt(22);
    };

    public final int getNameLength() {
        short nl = headerBuffer.getShort(26);
        // Masking keeps lengths above 32767 from turning negative, so the range is 0 to 65535.
        return (0xffff & (int)nl);
    }

    public final int getExtraLength() {
        short el = headerBuffer.getShort(28);
        return (0xffff & (int)el);
    }

    @Override
    public final String toString() {
        String name = getName();
        String sig = " hdr: 0x" + Integer.toHexString(getSignature());
        String gpf = " gpf: 0x" + Integer.toHexString(getGeneralPurposeFlag());
        short cm = getCompressionMethod();
        String uc = " crc32: " + Integer.toHexString(headerBuffer.getInt(14));
        String ucs = " ucs: " + getUncompressedSize();
        String cs = " cs: " + getCompressedSize();
        String fnl = " fnl: " + getNameLength();
        String efl = " efl: " + getExtraLength();
        String doff = " data offset: " + getDataOffset();
        String nl = "\n";
        StringBuilder sb = new StringBuilder();
        sb.append("-- LocalFileHeader -- ");
        sb.append("name: ");
        sb.append(name);
        sb.append(sig);
        sb.append(gpf);
        sb.append(" cm: ");
        sb.append(cm);
        sb.append(uc);
        sb.append(ucs);
        sb.append(cs);
        sb.append(fnl);
        sb.append(efl);
        sb.append(doff);
        sb.append(nl);
        sb.append(ByteUtils.toHexDumpFormatted(headerBuffer.array(), headerBuffer.capacity(), 32, false));
        sb.append(ByteUtils.toHexDumpFormatted(getExtraBytes(), getExtraBytes().length, 32, false));
        return sb.toString();
    }

    public final String getName() {
        try {
            byte[] raw = extraBuffer.array();
            return new String(raw, 0, getNameLength(), "UTF-8");
        }
        catch (UnsupportedEncodingException ex) {
            throw new UnsupportedOperationException("UTF-8 is not a recognized encoding");
        }
    }

    /**
     * Directory entries are recognized only by a trailing slash in the name.
     */
    public final boolean isDirectory() {
        String name = getName();
        return name.endsWith("/");
    }

    public final boolean isEncrypted() {
        // Bit 0 of the general purpose flag marks the entry as encrypted.
        return 0 != (getGeneralPurposeFlag() & 0x0001);
    }

    /**
     * Bit 3 means the CRC and sizes follow the data in a data descriptor, so the sizes in this
     * header may not be the real ones.
     */
    public final boolean hasDataDescriptor() {
        return 0 != (getGeneralPurposeFlag() & 0x0008);
    }
}
