package com.evdelia.hceservice.a;

import java.security.GeneralSecurityException;
import java.security.KeyStoreException;

/**
 * RolloverKeyManager saves the String from generateKey in SharedPreferences and passes it to
 * storeKey. It may call deleteKey with a null alias when no key preference is set.
 */
public interface CryptoHelper {

    /**
     * Generates a new key and returns it in a form that can be stored.
     *
     * @return the generated key
     */
    String generateKey();

    /**
     * Stores the given key under the given alias.
     *
     * @param alias a nickname for the key to use
     * @param key the key to store
     *
     */
    void storeKey(String alias, String key) throws GeneralSecurityException;

    /**
     * Encrypts the data.
     *
     * @param data the data to encrypt
     * @return the encrypted data
     */
    byte[] encrypt(byte[] data) throws GeneralSecurityException;

    /**
     * Decrypts the data.
     *
     * @param data the data to decrypt
     * @return the decrypted data
     */
    byte[] decrypt(byte[] data) throws GeneralSecurityException;

    /**
     * Deletes the key with the given alias.
     *
     * @param alias the alias of the key to delete
     */
    void deleteKey(String alias) throws KeyStoreException;
}
