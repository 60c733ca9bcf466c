package app.io;

/**
 * Simple Hex codec
 */
public class HexCodec {

    private static final byte[] HEX_DIGITS = new byte[]{
            '0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e',
            'f'
    };

    /**
     * Encodes some bytes.
     *
     * @param data the data to encode.
     *
     * @return the same bytes as hex-encoded ASCII chars
     */
    public static byte[] encode(byte[] data) {
        // A null array throws here. Use encodeToString to get null back for null input.
        return encode(data, 0, data.length);
    }

    /**
     * Encodes some bytes.
     *
     * @param data   the data to encode.
     * @param offset the offset to begin encoding.
     * @param length the length of data to encode.
     *
     * @return the same bytes as hex-encoded ASCII chars
     */
    public static byte[] encode(byte[] data, int offset, int length) {
        byte[] result = new byte[length * 2];
        // offset + length must lie within data. A length of 0 gives an empty result.
        for (int i = offset; i != length + offset; i++) {
            // The high nibble comes first, masked after the shift because a byte sign-extends:
            // 0xAB (-85) >> 4 & 0xf = 10 gives 'a', then the low nibble gives 'b'.
            result[(i - offset) * 2] = HEX_DIGITS[(data[i] >> 4) & 0xf];
            result[(i - offset) * 2 + 1] = HEX_DIGITS[data[i] & 0xf];
        }
        return result;
    }

    /**
     * Encodes some bytes into a String.
     *
     * @param data the data to encode.
     *
     * @return the same bytes as hex-encoded ASCII chars
     */
    public static String encodeToString(byte[] data) {
        return (data == null ? null : new String(encode(data)));
    }

}
