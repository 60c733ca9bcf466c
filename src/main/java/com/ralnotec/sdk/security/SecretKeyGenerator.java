/*
 * Generates fresh 256-bit AES keys with the platform's KeyGenerator, as a key object or as Base64
 * text.
 */
package com.ralnotec.sdk.security;

import com.ralnotec.sdk.security.exception.KeyGenerationException;
import com.ralnotec.sdk.security.util.FormatConverter;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/** Makes new 256-bit AES keys. */
public class SecretKeyGenerator {

    public SecretKey getSecretKey() throws KeyGenerationException {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            return generator.generateKey();
        } catch (Exception e) {
            throw new KeyGenerationException(e);
        }
    }

    public String getSecretKeyStringBase64() throws KeyGenerationException {
        // Each call makes a new key, returned in the text form that AESEncryptionUtils' String-key
        // overloads read.
        return FormatConverter.toStringBase64(getSecretKey().getEncoded());
    }
}
