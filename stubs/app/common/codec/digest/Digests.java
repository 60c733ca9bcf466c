// Stand-in for the SDK's shrunk digest helper (outside code): SHA-1 digests and hex text, through commons-codec.
package app.common.codec.digest;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public final class Digests {
    private Digests() {
    }

    public static byte[] digest(byte[] data) throws IOException, NoSuchAlgorithmException {
        return DigestUtils.sha1(data);
    }

    public static String toHex(byte[] data) {
        return Hex.encodeHexString(data);
    }
}
