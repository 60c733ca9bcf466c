/*
 * Encodes and decodes through java.util.Base64, writing the bytes to the given stream and
 * returning their count.
 */
package com.pelvinex.cbp.external.common;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Standard base64 (RFC 4648, padded) through the JVM's own codec; white space is skipped when decoding. */
public class Base64Encoder implements Encoder {

    @Override
    public int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        // Only the slice from off to off+length is encoded. The count returned is the number of
        // base64 characters written, e.g. 4 for 3 input bytes.
        byte[] encoded = java.util.Base64.getEncoder().encode(Arrays.copyOfRange(data, off, off + length));
        out.write(encoded);
        return encoded.length;
    }

    @Override
    public int decode(byte[] data, int off, int length, OutputStream out) throws IOException {
        // The bytes are read as US-ASCII text and passed to the string decoder.
        return decode(new String(data, off, length, StandardCharsets.US_ASCII), out);
    }

    @Override
    public int decode(String data, OutputStream out) throws IOException {
        // The MIME decoder ignores characters outside the base64 alphabet, line breaks included.
        byte[] decoded = java.util.Base64.getMimeDecoder().decode(data);
        out.write(decoded);
        return decoded.length;
    }
}
