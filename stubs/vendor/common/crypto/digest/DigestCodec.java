// Stand-in for the SDK's shrunk digest helper (outside code): SHA-256 of a file through commons-codec.
package vendor.common.crypto.digest;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

public final class DigestCodec {
    private DigestCodec() {
    }

    public static byte[] sha256(File file) throws IOException, NoSuchAlgorithmException {
        try (InputStream in = new FileInputStream(file)) {
            return DigestUtils.sha256(in);
        }
    }
}
