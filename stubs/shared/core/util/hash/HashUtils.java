// Stand-in for the SDK's shrunk hash helper (outside code): a file's SHA-1 and hashes as hex text,
// through commons-codec.
package shared.core.util.hash;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private HashUtils() {
    }

    public static byte[] computeFileHash(File file) throws IOException, NoSuchAlgorithmException {
        try (InputStream in = new FileInputStream(file)) {
            return DigestUtils.sha1(in);
        }
    }

    /** The hash as hex text (the separator would join several hashes; here there is one); null for none. */
    public static String keyedHash(byte[] hash, String separator) {
        return hash == null ? null : Hex.encodeHexString(hash);
    }

    /** A name for a resource known only by its hash: the hash as hex text. */
    public static String deriveName(byte[] hash) {
        return hash == null ? null : Hex.encodeHexString(hash);
    }
}
