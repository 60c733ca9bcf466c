/*
 * Loads signer credentials from the "ss" key and certificate entry, with "sa" as the CA
 * certificate.
 */
package app.scan.crypto;

import java.security.KeyStore;

public class SignerKeyStore extends KeyStoreAccess {
    public SignerKeyStore(KeyStore ks, char[] password) {
        super(ks, password);
    }

    public CipherUtil.Credentials loadSignerCredentials() throws KeyAccessException {
        return loadCredentials("ss", "sa");
    }
}
