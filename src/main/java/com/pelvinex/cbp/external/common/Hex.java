package com.pelvinex.cbp.external.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * The class that converts byte array into hex and back.
 */
public class Hex {
    private static short[] shortData;

    private static int charOffset;

    private static byte[] byteData;

    private static int lengthBias;

    private static int indexOffset;

    /**
     * The {@link Encoder} instance used for hex conversion
     */
    private final static Encoder encoder;

    static {
        // The static block runs once when the class initialises, so the table fields are set
        // before any method can build a message string.
        initData();
        encoder = new HexEncoder();
    }

    /**
     * Rebuilds an obfuscated string from the static data table.
     */
    private static String decryptString(int start, byte xorKey, short addKey, int firstChar, int lengthCode) {
        StringBuilder result = new StringBuilder();
        // With lengthBias 72, every call here passes -73, so length is -1 and the real length is
        // read from the table entry at the start index.
        int length = lengthCode + lengthBias;
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            if (byteData == null) {
                // The table entry plus the bias gives the length, narrowed back to the table's
                // element type.
                length = (short) (shortData[indexOffset + start] + lengthBias);
            } else {
                length = (byte) (byteData[indexOffset + start] + lengthBias);
            }
        }
        // A zero or negative length produces an empty string.
        if (length > 0) {
            // Characters are read backwards from the end of the run; one extra slot is skipped
            // when the first slot holds the length. With indexOffset -1083713180, start 1083713180
            // maps to index 0 and 1083713211 to index 31.
            int position = start + length - 2 + indexOffset + (lengthFromTable ? 1 : 0);
            // The first character comes from the arguments, not from the table.
            char ch = (char) (firstChar + charOffset);
            result.append(ch);
            for (int i = 1; i < length; i++) {
                if (byteData != null) {
                    // Each following character is the previous one plus a table-derived delta, and
                    // char arithmetic wraps modulo 65536.
                    ch += (byte) (byteData[position] + addKey) ^ xorKey;
                } else {
                    ch += (short) (shortData[position] + addKey) ^ xorKey;
                }
                position--;
                result.append(ch);
            }
        }
        return result.toString();
    }

    /**
     * Hex decode the given data, writing it to the given OutputStream. Returns the
     * number of bytes decoded.
     *
     * @param str String representation of the hex.
     * @param out OutputStream to write decoded byte array into.
     * @return number of bytes decoded.
     * @throws IOException exception if I/O issue occur
     */
    public static int decode(String str, OutputStream out)
            throws IOException {
        return encoder.decode(str, out);
    }

    /**
     * Hex decode the input string. I/O errors are wrapped in a RuntimeException.
     *
     * @param str Hex encoded string
     * @return byte array in decode form.
     */
    public static byte[] decode(String str) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try {
            encoder.decode(str, bOut);
        } catch (IOException e) {
            // Encoder.decode declares IOException, so it has to be caught here. The message is a
            // string built from the table, followed by the exception text.
            throw new RuntimeException(
                    decryptString(1083713211, (byte) -113, (short) 0, 1997259154, -73).intern() + e);

        }
        return bOut.toByteArray();
    }

    /**
     * Hex decode the given data and return the resulting byte array. I/O errors are wrapped in a RuntimeException.
     *
     * @param data Hex encoded data
     * @return byte array in decode form.
     */
    public static byte[] decode(byte[] data) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try {
            // A null array throws NullPointerException here, before the encoder is called.
            encoder.decode(data, 0, data.length, bOut);
        } catch (IOException e) {
            throw new RuntimeException(
                    decryptString(1083713211, (byte) -113, (short) 0, 1997259154, -73).intern() + e);

        }
        return bOut.toByteArray();
    }

    /**
     * Hex encode the given full data array, writing it to the given OutputStream. Returns the
     * number of bytes encoded.
     *
     * @param data data for hex encoding
     * @param out  OutputStream to write encoded data into.
     * @return number of bytes encoded.
     * @throws IOException exception if I/O issue occur
     */
    public static int encode(byte[] data, OutputStream out)
            throws IOException {
        // Encodes the whole array, so a null array throws NullPointerException.
        return encoder.encode(data, 0, data.length, out);
    }

    /**
     * Hex encode the given full data array and return the resulting byte array.
     *
     * @param data data for hex encoding
     * @return byte array in hex encoded form.
     */
    public static byte[] encode(byte[] data) {
        return encode(data, 0, data.length);
    }

    /**
     * Hex encode the given data, writing it to the given OutputStream. Returns the
     * number of bytes encoded.
     *
     * @param data   data for hex encoding
     * @param offset start of data to be encode
     * @param length number of bytes to be encode
     * @param out    OutputStream to write encoded data (string) into.
     * @return number of bytes encoded.
     * @throws IOException exception if I/O issue occur
     */
    public static int encode(byte[] data, int offset, int length, OutputStream out)
            throws IOException {
        return encoder.encode(data, offset, length, out);
    }

    /**
     * Hex encode the given data and return the resulting byte array. I/O errors are wrapped in a RuntimeException.
     *
     * @param data data for hex encoding
     * @return byte array in hex encoded form.
     */
    public static byte[] encode(byte[] data, int offset, int length) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        try {
            encoder.encode(data, offset, length, bOut);
        } catch (IOException e) {
            throw new RuntimeException(
                    decryptString(1083713180, (byte) 73, (short) 0, 1997259154, -73).intern() + e);

        }
        return bOut.toByteArray();
    }

    /**
     * Only byteData is assigned and shortData stays null, so decryptString always takes the byte
     * branch.
     */
    static void initData() {
        byteData = new byte[]{-41, -81, -102, -80, 76, -66, -73, 72, 26, -31, 90, 84, 97, -16, -80, 76, 76, -68, 69, -68, 64,
                12, -5, -74, 79, -68, 77, 66, 75, -94, 90, -41, 105, 92, 118, -118, 120, 113, -114, -36, 39, -100, -110,
                -89, 54, 118, -118, -118, 122, -125, 113, -114, -53, 61, 112, -119, 122, -117, -124, -115, 100, -100};
        // These three values pair with the start, firstChar and lengthCode arguments used at the
        // call sites.
        lengthBias = 72;
        indexOffset = -1083713180;
        charOffset = -1997259053;
    }
}
