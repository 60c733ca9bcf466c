package app.codec;

import java.util.Arrays;

import lib.logging.Logger2;
import lib.logging.LoggerFactory;

public class HexCodec {

    private static final Logger2 log = LoggerFactory.getLogger(HexCodec.class);

    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Converts byte array to a hex string
     *
     * @param bytes values to encode
     * @return nullable string in hex format
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        StringBuilder buf = new StringBuilder();
        for (byte b : bytes) {
            // Masking to 0..255 stops negative bytes sign-extending; -1 becomes 0xFF and encodes
            // as "ff".
            int value = b & 0xFF;
            buf.append(hexDigits[value >>> 4]);
            buf.append(hexDigits[value & 0x0F]);
        }

        return buf.toString();
    }

    /**
     * Zero count gives an empty string; a negative count throws NegativeArraySizeException.
     */
    public static String repeat(char ch, int count) {

        char[] data = new char[count];
        Arrays.fill(data, ch);

        return new String(data);
    }

    /**
     * Converts byte array to a hex string with 0s padded
     *
     * @param bytes values to encode
     * @return nullable string in hex format
     */
    public static String toHexPadded(byte[] bytes) {
        if (bytes == null) {
            return null;
        }

        StringBuilder buf = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            // Adding 0x100 forces three hex digits and dropping the first keeps the leading zero:
            // 0x0A gives "10a", then "0a".
            buf.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }

        return buf.toString();
    }

    /**
     * Decodes a string that was encoded with <code>toHex((byte[])  obj)</code> or <code>toHexPadded((byte[]) obj)</code>.
     *
     * @param hexString the encoded string
     * @return bytes, or <code>null</code> if the argument is <code>null</code> or of odd length
     */
    public static byte[] fromHex(String hexString) {
        // Odd lengths cannot split into byte pairs, so null is returned rather than thrown; an
        // empty string gives an empty array.
        if (hexString == null || (hexString.length() % 2) != 0) {
            log.warn("Cannot convert null or odd-lengthed string: " + hexString);
            return null;
        }

        byte[] bytes = new byte[hexString.length() / 2];
        int j = 0;
        for (int i = 0; i < hexString.length(); i += 2) {
            String str = hexString.substring(i, i + 2);
            // Non-hex characters make parseInt throw NumberFormatException; pairs above 7f wrap to
            // negative bytes.
            bytes[j] = (byte) Integer.parseInt(str, 16);
            j++;
        }
        return bytes;
    }

    /**
     * Splits a string into the array of substrings of chunksize length
     *
     * @param data      string to split
     * @param chunkSize chunk size must be > 0
     * @return non-null array
     */
    public static String[] split(String data, int chunkSize) {
        // Zero chunk size, null or empty data all return an empty array.
        if (chunkSize == 0 || data == null || data.length() == 0) {
            return new String[0];
        }

        int len = data.length();
        // The last chunk may be shorter: 10 characters in chunks of 4 give 3 pieces of 4, 4 and 2.
        String[] res = new String[(int) Math.ceil((double) len / chunkSize)];

        int start = 0;
        int i = 0;
        while (start < len) {
            int stop = start + Math.min(len - start, chunkSize);
            res[i++] = data.substring(start, stop);
            start = stop;
        }

        return res;
    }

}
