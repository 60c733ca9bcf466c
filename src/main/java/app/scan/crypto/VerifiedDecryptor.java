/*
 * Checks the signature on a signed container before decrypting its content. decryptVerified parses
 * the stream and calls verifySignature against the CA certificate in the given credentials. It
 * then hands the signed content to CipherUtil.decrypt, which expects the IV at its head.
 * verifySignature uses a fresh CertificateValidator anchored only on that CA. Parsing and
 * certificate errors reach the caller as SignatureException.
 */
package app.scan.crypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Security;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Collection;

import javax.crypto.SecretKey;

public final class VerifiedDecryptor extends CipherUtil {
    static {
        Security.addProvider(SecurityProviders.getProvider());
    }

    private static final p.d.b log9 = p.d.c.f(CipherUtil.class);

    public static int decryptVerified(InputStream in, OutputStream out, SecretKey key,
                                      CipherUtil.Credentials creds)
            throws IOException, SignatureException, p.a.d.g_2 {
        try {


            p.a.c.f_2 signedDataStream = new p.a.c.f_2(in);

            // verify signature
            if (!verifySignature(signedDataStream, creds)) {
                // A false result means no signer passed both checks, so nothing is decrypted.
                throw new SignatureException("Could not verify data authenticity.");
            }

            // The signed content must be a byte array; anything else throws ClassCastException.
            byte[] encryptedData = (byte[]) signedDataStream.b().getContent();

            return CipherUtil.decrypt(
                    new ByteArrayInputStream(encryptedData), out, key);
        } catch (p.a.c.b | p.a.i.f_2
                | CertificateException e) {
            throw new SignatureException(e);
        }
    }

    private static boolean verifySignature(
            p.a.c.f_2 signedDataStream, Credentials creds)
            throws SignatureException, CertificateException, p.a.i.f_2 {

        CertificateValidator cv = new CertificateValidator();

        X509Certificate cacert = creds.caCertificate;
        if (cacert == null) {
            throw new SignatureException("CA cert is null.");
        }
        // The CA is the only trust anchor, so a signer certificate passes only if that CA issued
        // it.
        cv.addTrustAnchor(cacert);

        // extract the store of certificates returned with this signature
        p.a.l.g_2 certs = signedDataStream.a();

        // Signers are tried in order, and the first one that passes ends the check.
        for (p.a.c.q_2 signer : signedDataStream.d().a()) {
            try {
                // Pick the certs sent that match this signer
                Collection chain = certs.a(signer.e());
                if (chain.isEmpty()) {
                    // A signer with no matching certificate aborts the whole check with an
                    // exception instead of moving on to the next signer.
                    throw new SignatureException("There are no signers.");
                }

                // Retrieve the first matching cert
                p.a.b.e cert = (p.a.b.e) chain.iterator().next();

                // accept the first signer whose signature verifies with its
                // certificate and whose certificate chains back to the CA
                if (signer.k(new p.a.c.t.a().a(cert)) && cv.validateHolder(cert)) {
                    // Because && short-circuits, certificate validation runs only after signer.k
                    // accepts.
                    return true;
                }
            } catch (CertificateNotYetValidException | p.a.c.b e) {
                throw new SignatureException(e);
            }
        }

        // Reached when there are no signers or none of them passed both checks.
        return false;
    }
}
