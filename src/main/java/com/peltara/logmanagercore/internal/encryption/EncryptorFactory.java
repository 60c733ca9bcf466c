/*
 * Builds a LogEncryptor wired to new RSA and AES key ciphers.
 */
package com.peltara.logmanagercore.internal.encryption;

public final class EncryptorFactory {

    public static LogEncryptor create() {
        return new LogEncryptor(new RsaKeyCipher(),
                new AesKeyCipher());
    }

}
