/*
 * Decrypts API key bytes with the SecurityProviders client, using the secret key and signer
 * credentials from its SignerKeyStore, and returns the output as a string.
 */
package com.peltara.enrollment.ondevice.keystore;

import app.scan.crypto.SecurityProviders;
import app.scan.crypto.SignerKeyStore;

import app.shared.logging.api.LoggerFactory;
import app.shared.logging.api.Logger2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.SignatureException;

/**
 * Wrapper for the KMS client specifically to decrypt the data in 
 * the api key
 */
public class ApiKeyDecryptor {

    private static final Logger2 logger = LoggerFactory.getLogger(ApiKeyDecryptor.class);

    private final SecurityProviders client;

    public ApiKeyDecryptor(SecurityProviders client) {
        this.client = client;
    }

    /**
     * Returns null for null or empty input without touching the client, and also null when
     * decryption fails with an I/O or other security error. Only a SignatureException reaches the
     * caller, which maps it to a specific error type.
     */
    public final String decrypt(byte[] encodedContent) throws SignatureException {
        try {
            if (encodedContent != null && encodedContent.length != 0) {
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(encodedContent);
                ByteArrayOutputStream decodedOutputStream = new ByteArrayOutputStream();
                SignerKeyStore dataCredentials = client.getSignerKeyStore();
                client.process(
                        byteArrayInputStream,
                        decodedOutputStream,
                        dataCredentials.loadSecretKey(),
                        dataCredentials.loadSignerCredentials()
                );
                return decodedOutputStream.toString();
            } else {
                return null;
            }

        } catch (SignatureException ex) {
            // This catch must stay before the next one: SignatureException is a
            // GeneralSecurityException, so the later catch would otherwise log and swallow it.
            throw ex;
        } catch (IOException | GeneralSecurityException ex) {
            logger.error("Decrypting the api key failed", ex);
        }
        return null;
    }
}
