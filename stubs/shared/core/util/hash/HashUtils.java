// Stand-in for the SDK's shrunk hash helper (outside code): a file's SHA-1 and hashes as hex text,
// through java.security.
package shared.core.util.hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {
    private HashUtils() {
    }

    public static byte[] computeFileHash(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
        }
        return md.digest();
    }

    /** The hash as hex text, its bytes' pairs joined by nothing (the separator joins hashes); null for none. */
    public static String keyedHash(byte[] hash, String separator) {
        return hash == null ? null : hex(hash);
    }

    /** A name for a resource known only by its hash: the hash as hex text. */
    public static String deriveName(byte[] hash) {
        return hash == null ? null : hex(hash);
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
