/*
 * Streams data through a symmetric cipher in either direction with a key and IV. encrypt draws a
 * random IV with SecureRandom, writes it ahead of the ciphertext and passes it to crypt. decrypt
 * reads the same number of leading bytes back as the IV. crypt pushes the input through fixed
 * buffers and then collects the final output. Credentials groups a private key with its
 * certificate and its CA certificate.
 */
package app.scan.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.X509Certificate;

import javax.crypto.SecretKey;

public abstract class CipherUtil {
    static {
        Security.addProvider(SecurityProviders.getProvider());
    }

    private static final p.d.b log = p.d.c.f(CipherUtil.class);

    // Runs the whole stream through the padded block cipher and returns the number of bytes written.
    static private int crypt(InputStream in, OutputStream out, p.a.d.a alg,
                             SecretKey key, boolean encrypt, byte[] iv)
            throws IOException, p.a.d.g_2 {
        p.a.d.b cipher = new p.a.d.n.c(
                new p.a.d.m.a(alg));
        p.a.d.o.d cipherParams = new p.a.d.o.d(new p.a.d.o.c(key.getEncoded()), iv);
        // The direction flag and the key and IV parameters must reach the cipher before any data
        // is passed to d.
        cipher.c(encrypt, cipherParams);

        byte[] inBuf = new byte[2048];
        byte[] outBuf = new byte[2048];
        int count = 0;
        while (true) {
            int read = in.read(inBuf);
            if (read == -1) {
                break;
            }
            // A chunk can produce zero or more output bytes, so only positive counts are written
            // and added to the total.
            int c = cipher.d(inBuf, 0, read, outBuf, 0);
            if (c > 0) {
                out.write(outBuf, 0, c);
                count += c;
            }
        }
        // Called once after the input is exhausted; any bytes it places in outBuf are written and
        // counted like the others.
        int c = cipher.a(outBuf, 0);
        if (c > 0) {
            out.write(outBuf, 0, c);
            count += c;
        }
        return count;
    }

    // The IV is taken from the head of the stream.
    static final int decrypt(InputStream in, OutputStream out, SecretKey key)
            throws IOException, p.a.d.g_2 {
        p.a.d.l.a alg = new p.a.d.l.a();
        // The IV length comes from alg.c(), the same call encrypt uses, so both sides read and
        // write IVs of equal size.
        byte[] iv = new byte[alg.c()];
        in.read(iv);
        return crypt(in, out, alg, key, false, iv);
    }

    // Writes a random IV at the head of the stream, then the ciphertext: the form decrypt reads.
    static final int encrypt(InputStream in, OutputStream out, SecretKey key)
            throws IOException, p.a.d.g_2 {
        p.a.d.l.a alg = new p.a.d.l.a();
        byte[] iv = new byte[alg.c()];
        new java.security.SecureRandom().nextBytes(iv);
        out.write(iv);
        // The returned count covers only crypt's output, not the IV bytes written just before it.
        return crypt(in, out, alg, key, true, iv);
    }

    public static class Credentials {
        final PrivateKey privateKey;
        final X509Certificate certificate;
        final X509Certificate caCertificate;

        /**
         * caCertificate can be the same object as certificate when loadCredentials finds no root
         * entry.
         */
        Credentials(PrivateKey privateKey, X509Certificate certificate,
                    X509Certificate caCert) {
            this.privateKey = privateKey;
            this.certificate = certificate;
            this.caCertificate = caCert;
        }
    }
}
