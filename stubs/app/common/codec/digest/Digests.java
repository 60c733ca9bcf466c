// Stand-in for the SDK's shrunk digest helper (outside code): SHA-1 digests and hex text, through java.security.
package app.common.codec.digest;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Digests {
    private Digests() {
    }

    public static byte[] digest(byte[] data) throws IOException, NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-1").digest(data);
    }

    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
