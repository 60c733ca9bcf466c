// Stand-in for the SDK's shrunk digest helper (outside code): SHA-1 of a file or of bytes, and an
// app's signature hashes as hex text, through java.security.
package sdk.core.crypto.digest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Digests {
    private Digests() {
    }

    public static byte[] fileHash(String path) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
        }
        return md.digest();
    }

    public static byte[] digest(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-1").digest(data);
    }

    /** Each hash as hex text, joined by the separator; null when there are none. */
    public static String signatureDigest(byte[][] hashes, String separator) {
        if (hashes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < hashes.length; i++) {
            if (i > 0) {
                sb.append(separator);
            }
            for (byte b : hashes[i]) {
                sb.append(String.format("%02x", b & 0xff));
            }
        }
        return sb.toString();
    }
}
