// Stand-in for the app's shrunk copy of a library digest/encoding helper: SHA-1 and SHA-256 of files and bytes
// (java.security.MessageDigest), hex encoding, random GUIDs.
package h.m.g.c;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class b {
    private b() {
    }

    private static MessageDigest digest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] digest(String algorithm, File file) throws IOException {
        MessageDigest md = digest(algorithm);
        try (InputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                md.update(buf, 0, n);
            }
        }
        return md.digest();
    }

    /** SHA-1 of the file at path, or null when it can't be read. */
    public static byte[] b(String path) {
        try {
            return digest("SHA-1", new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    /** SHA-1 of the bytes. */
    public static byte[] c(byte[] data) {
        return digest("SHA-1").digest(data);
    }

    /** SHA-256 of the file. */
    public static byte[] d(File file) throws IOException {
        return digest("SHA-256", file);
    }

    /** SHA-256 of the UTF-8 text, in hex. */
    public static String e(String text) {
        return i(digest("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    /** Lower-case hex of the bytes. */
    public static String i(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte v : data) {
            sb.append(Character.forDigit((v >> 4) & 0xf, 16)).append(Character.forDigit(v & 0xf, 16));
        }
        return sb.toString();
    }

    /** A new random GUID. */
    public static String l() {
        return UUID.randomUUID().toString();
    }
}
