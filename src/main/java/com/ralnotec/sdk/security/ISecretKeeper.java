package com.ralnotec.sdk.security;

import com.ralnotec.sdk.security.exception.DecryptionException;

import j.d.n_2;
import j.d.w;

/**
 * Stores, reads and deletes string secrets keyed by an alias. Each operation is exposed
 * asynchronously, and reading is also exposed synchronously.
 */
public interface ISecretKeeper {

    /**
     * Takes no aliases. The implementations in this package clear a fixed pair of aliases and
     * leave every other alias stored.
     */
    void clearSecrets();

    /**
     * Delete secret from key-store and shared preferences if
     * it was previously added.
     * @param alias use key-store alias
     * @return true if deleted successfully, false otherwise.
     */
    w<Boolean> deleteSecret(String alias);

    /**
     * Retrieve secret content from key-store and encrypted
     * string from shared preferences.
     *
     * @param alias use key-store alias
     * @return secret content stored inside the encrypted message.
     */
    w<String> getSecret(String alias);

    /**
     * Synchronously computes the secret.
     *
     * You are strongly discouraged to call this method in the main thread,
     * and make sure the result is cached if needed.
     *
     * @param alias alias of the secret
     * @return the real secret value.
     * @throws DecryptionException if the secret cannot be decrypted
     */
    String getSecretSync(String alias) throws DecryptionException;

    /**
     * Check if a secret is available for the alias.
     *
     * @param alias use key-store alias
     * @return true if available, false otherwise.
     */
    w<Boolean> hasSecret(String alias);

    /**
     * Encrypt the secretContent and store it under the given alias.
     *
     * @param alias secretContent will be later found by using this alias.
     * @param secretContent the secret message to be saved.
     * @return the encrypted content.
     */
    n_2<String> saveSecret(String alias, String secretContent);
}
