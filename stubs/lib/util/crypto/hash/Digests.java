// Stand-in for the SDK's shrunk hash helper (outside code): SHA-1 through commons-codec.
package lib.util.crypto.hash;

import org.apache.commons.codec.digest.DigestUtils;

import java.security.NoSuchAlgorithmException;

public final class Digests {
    private Digests() {
    }

    public static byte[] sha1(byte[] data) throws NoSuchAlgorithmException {
        return DigestUtils.sha1(data);
    }
}
