// Stand-in for the SDK's shrunk digest helper (outside code): SHA-1 of a file or of bytes, and an
// app's signature hashes as hex text, through commons-codec.
package sdk.core.crypto.digest;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

public final class Digests {
    private Digests() {
    }

    public static byte[] fileHash(String path) throws IOException, NoSuchAlgorithmException {
        try (InputStream in = new FileInputStream(path)) {
            return DigestUtils.sha1(in);
        }
    }

    public static byte[] digest(byte[] data) throws NoSuchAlgorithmException {
        return DigestUtils.sha1(data);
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
            sb.append(Hex.encodeHexString(hashes[i]));
        }
        return sb.toString();
    }
}
