package com.peltara.scan.file.zip;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The data descriptor, optionally present in the ZIP file format, contains file-specific attributes
 * that are normally stored in the local file header. This record is useful in files that are not seekable,
 * where the attributes are not known ahead of time. The data descriptor contains the CRC-32 checksum,
 * followed by the compressed size, and finally the uncompressed size, encoded in 32-bit little-endian
 * integers, optionally preceded by a signature.
 */
public final class DataDescriptor extends ZipRecord {

    private boolean hasSignature;
    private int crc;

    int compressedSize;
    private int uncompressedSize;

    /**
     * Reads four bytes as one little-endian int.
     */
    private static int readInt(InputStream in) throws IOException {
        byte[] bytes = new byte[4];
        in.read(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /** @param offset offset from the start of the stream */
    public DataDescriptor(InputStream in, long offset) throws IOException {

        this.fileOffset = offset;

        // The signature is optional, so the first word is either the signature or the CRC.
        int possibleSignature = readInt(in);

        // 134695760 is 0x08074b50, the "PK\7\8" data descriptor signature.
        if (possibleSignature == 134695760) {
            hasSignature = true;
            crc =  readInt(in);
        } else {
            hasSignature = false;
            // Without a signature, the first word already read is the CRC, so nothing is read
            // again.
            crc =  possibleSignature;
        }

        compressedSize = readInt(in);
        uncompressedSize = readInt(in);
    }

    @Override
    public final int size() {
        // The 4-byte difference between the two results is the optional signature.
        if (hasSignature) {
            return 12;
        } else {
            return 8;
        }
    }

    @Override
    public final String toString() {
      String res = "-- Data Descriptor -- ";

      res +=  "header: " + hasSignature;
      res +=  " CRC: " + "0x" + Integer.toHexString(crc);
      res +=  " cs: " + compressedSize;
      res +=  " ucs: " + uncompressedSize;
      res += "\n";

      return res;
    }
}
