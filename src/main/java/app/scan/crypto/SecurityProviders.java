package app.scan.crypto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SignatureException;

import javax.crypto.SecretKey;

/**
 * The SDK's cryptography: the security provider its certificate and signature checks use
 * (BouncyCastle), and the key store ("KMS", a BKS store) that holds the policy's decryption key
 * and the signer's credentials.
 */
public class SecurityProviders {

    private static Provider provider;

    public static synchronized Provider getProvider() {
        if (provider == null) {
            provider = new p.a.f.a.a();
        }
        return provider;
    }

    /** Decrypts an IV-headed AES stream (CipherUtil's form) with the key. */
    public static int decrypt(InputStream in, OutputStream out, javax.crypto.SecretKey key)
            throws IOException, p.a.d.g_2 {
        return CipherUtil.decrypt(in, out, key);
    }

    /** Encrypts the stream with the key into CipherUtil's IV-headed AES form. */
    public static int encrypt(InputStream in, OutputStream out, javax.crypto.SecretKey key)
            throws IOException, p.a.d.g_2 {
        return CipherUtil.encrypt(in, out, key);
    }

    private KeyStore keyStore;

    /** Loads the key store; its entries are read with an empty password. */
    public void load(InputStream in) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("BKS", getProvider());
        store.load(in, new char[0]);
        keyStore = store;
    }

    public SignerKeyStore getSignerKeyStore() {
        return new SignerKeyStore(keyStore, new char[0]);
    }

    /**
     * Verifies the signed input against the signer's CA and decrypts it with the key into out.
     * @return the number of bytes written
     */
    public int process(InputStream in, OutputStream out, SecretKey key, CipherUtil.Credentials credentials)
            throws IOException, SignatureException, GeneralSecurityException {
        try {
            return VerifiedDecryptor.decryptVerified(in, out, key, credentials);
        } catch (p.a.d.g_2 e) {
            throw new GeneralSecurityException(e);
        }
    }
}
