package app.io;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Text form of binary SDK data (policy blobs, encrypted strings): Base64, read leniently (line
 * breaks and other non-alphabet characters in the XML text are skipped).
 */
public final class TextCodec {
    private TextCodec() {
    }

    public static byte[] decode(byte[] text) {
        return Base64.getMimeDecoder().decode(text);
    }

    public static byte[] decode(String text) {
        return decode(text.getBytes(StandardCharsets.US_ASCII));
    }

    public static byte[] decodeBytes(byte[] text) {
        return decode(text);
    }

    public static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }
}
