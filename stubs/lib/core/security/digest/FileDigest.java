// Stand-in for the SDK's shrunk file-digest helper (outside code): SHA-1 of a file through commons-codec.
package lib.core.security.digest;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;

public final class FileDigest {
    private FileDigest() {
    }

    public static byte[] sha1(String path) throws NoSuchAlgorithmException, IOException {
        try (InputStream in = new FileInputStream(path)) {
            return DigestUtils.sha1(in);
        }
    }
}
