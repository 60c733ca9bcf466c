/*
 * Computes SHA-1 digests of a file, an InputStream or a String. The file variant maps the whole
 * channel read-only, hashes it in one update and closes the channel in a finally block. The stream
 * variant reads 16 KiB chunks until end of stream and leaves the stream open. The string variant
 * hashes getBytes(), which uses the platform default charset.
 */
package app.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ShaDigests {

    public static byte[] sha1OfFile(final FileInputStream f) throws IOException, NoSuchAlgorithmException {

        MessageDigest digest = MessageDigest.getInstance("SHA1");

        FileChannel channel = f.getChannel();

        try {
            digest.update(channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size()));
        } finally {
            channel.close();
        }

        return digest.digest();
    }

    public static byte[] sha1OfStream(final InputStream in) throws IOException, NoSuchAlgorithmException {

        MessageDigest digest = MessageDigest.getInstance("SHA1");

        byte buff[] = new byte[16 * 1024];

        int nread;

        while ((nread = in.read(buff)) != -1) {
            digest.update(buff, 0, nread);
        }

        return digest.digest();
    }

    public static byte[] sha1OfString(final String string) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA1").digest(string.getBytes());
    }

}
