/*
 * Reads keys and certificates from a KeyStore by fixed aliases. loadSecretKey unlocks one entry
 * with the store password and uses the hex encoding of its bytes as the password of a second
 * entry. loadCredentials collects a certificate, its private key and a CA certificate. Key store
 * failures are rethrown as KeyAccessException.
 */
package app.scan.crypto;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.crypto.SecretKey;

import app.io.HexCodec;

public abstract class KeyStoreAccess {
    protected char[] password;
    protected KeyStore keyStore;

    public KeyStoreAccess(KeyStore keyStore, char[] password) {
        this.password = password;
        this.keyStore = keyStore;
    }

    public SecretKey loadSecretKey() throws KeyAccessException {
        try {
            // If "sw" is absent, k is null and k.getEncoded throws NullPointerException, which is
            // not wrapped.
            SecretKey k = (SecretKey)keyStore.getKey("sw", password);
            // the "sp" entry is protected by the encoded "sw" key
            KeyStore.PasswordProtection pp = new KeyStore.PasswordProtection(
                    new String(HexCodec.encode(k.getEncoded())).toCharArray());
            return (SecretKey)keyStore.getKey("sp",
                    pp.getPassword());
        } catch (GeneralSecurityException e) {
            throw new KeyAccessException(e);
        }
    }

    protected CipherUtil.Credentials loadCredentials(String cert, String root)
            throws KeyAccessException {
        try {
            X509Certificate c = (X509Certificate)keyStore.getCertificate(cert);
            X509Certificate caCert =
                    (X509Certificate)keyStore.getCertificate(root);
            // The private key shares the certificate's alias and is unlocked with the store
            // password.
            PrivateKey pk = (PrivateKey)keyStore.getKey(cert, password);
            // Without a root entry, the certificate stands in as its own CA.
            if (caCert == null) {
                caCert = c;
            }
            return new CipherUtil.Credentials(pk, c, caCert);
        } catch (GeneralSecurityException e) {
            throw new KeyAccessException(e);
        }
    }
}
