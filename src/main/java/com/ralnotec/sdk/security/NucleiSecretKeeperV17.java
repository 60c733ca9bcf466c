/*
 * Stores string secrets per alias without the key store. One AES key string is created on first
 * use, kept in NucleiPreferences under "aes_secret_key_v17" and shared by all aliases. Each secret
 * is encrypted with that key and stored under "aes_entry_" plus the alias, so whether a secret
 * exists depends only on that preference entry. Reads decrypt synchronously or through getSecret,
 * missing aliases read as an empty string, and deletion removes only the entry and never the
 * shared key.
 */
package com.ralnotec.sdk.security;

import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.security.exception.DecryptionException;
import com.ralnotec.sdk.security.exception.EncryptionException;
import com.ralnotec.sdk.security.exception.KeyGenerationException;
import com.ralnotec.sdk.security.util.AESEncryptionUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.validations.BasicValidator;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.reactivex.android.c.a;

import j.d.n_2;
import j.d.p_2;
import j.d.w;
import j.d.x;

/**
 * Implementation without using the keystore: secrets are encrypted with an
 * AES key that is generated once and cached in the preferences.
 */

public class NucleiSecretKeeperV17 implements ISecretKeeper {

    /**
     * The shared key for every alias; it stays null if init catches a KeyGenerationException.
     */
    private String secretKey;
    private SecretKeyGenerator keyGenerator;

    public NucleiSecretKeeperV17() {
        init();
    }

    private void init() {
        try {
            keyGenerator = new SecretKeyGenerator();
            // The stored key is read first, so entries written by earlier instances can still be
            // decrypted with the same value.
            secretKey = loadOrCreateSecretKey();
        } catch (KeyGenerationException e) {
            logError(e);
        }
    }

    @Override
    public synchronized void clearSecrets() {
        w.e(
                deleteSecret("Authorization"),
                deleteSecret("nuclei_third_party_sdk_credentials")
        )
                .r(j.d.j0.a.b())
                .doOnError(Logger::logException)
                .h(a.a())
                .n();
    }

    @Override
    public synchronized w<Boolean> deleteSecret(String alias) {
        // The result is true once the preference entry is removed; it does not report whether an
        // entry existed.
        return w.h(emitter -> deleteSecretAsync(alias, emitter))
                .k(o -> alwaysTrue(o));
    }

    @Override
    public w<String> getSecret(String alias) {
        return w.h(emitter -> emitSecret(alias, emitter));
    }

    @Override
    public String getSecretSync(String alias) throws DecryptionException {
        String content = "";
        // A null, empty or unknown alias yields an empty string without an exception.
        if (isValidAlias(alias)) {
            try {
                String encryptedMessage = getEncryptedMessage(alias);
                logDebug("encrypted message --> " + encryptedMessage);
                logDebug("secret key --> " + secretKey);
                content = AESEncryptionUtils.decrypt(secretKey, encryptedMessage);
                logDebug(" decrypted message --> " + content);
            } catch (Exception e) {
                // Any failure while reading or decrypting becomes a DecryptionException, and the
                // stored entry is left in place.
                throw new DecryptionException(e);
            }
        } else {
            logDebug("no secret available for alias --> " + alias);
        }
        return content;
    }

    @Override
    public w<Boolean> hasSecret(String alias) {
        return w.h(emitter -> emitHasSecret(alias, emitter));
    }

    @Override
    public n_2<String> saveSecret(String alias, String secretContent) {
        return n_2.create(emitter -> encryptAndEmit(alias, secretContent, emitter));
    }

    ///////////////////////////////////////////////////////////////////////////
    //                              Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private String loadOrCreateSecretKey() throws KeyGenerationException {
        String secretKey;
        if (NucleiPreferences.getInstance().contain("aes_secret_key_v17")) {
            // key present, lets retrieve it.
            secretKey = NucleiPreferences.getInstance()
                    .getString("aes_secret_key_v17", "");
            logDebug("retrieved cached SECRET_KEY--> " + secretKey);
        } else {
            // key not present lets create one and cache
            secretKey = keyGenerator.getSecretKeyStringBase64();
            NucleiPreferences.getInstance().set("aes_secret_key_v17", secretKey);
            logDebug("generated and cached new SECRET_KEY --> " + secretKey);
        }
        return secretKey;
    }

    private void emitSecret(String alias, x emitter) throws Exception {
        try {
            String content = getSecretSync(alias);
            emitter.onSuccess(content);
        } catch (Exception e) {
            // Catches any exception, not only DecryptionException, and passes it to onError.
            emitter.onError(e);
        }
    }

    private void removeCachedSecret(String alias) {
        final String prefKey = getPrefKey(alias);
        NucleiPreferences.getInstance().remove(prefKey);
    }

    private void deleteSecretAsync(String alias, x emitter) throws Exception {
        removeCachedSecret(alias);
        // Emits TRUE whether or not an entry existed under the alias.
        emitter.onSuccess(Boolean.TRUE);
    }

    private String getEncryptedMessage(String alias) {
        final String prefKey = getPrefKey(alias);
        return NucleiPreferences.getInstance().getString(prefKey, "");
    }

    private void emitHasSecret(String alias, x emitter) throws Exception {
        // Uses the same check getSecretSync uses to choose between decrypting and returning an
        // empty string.
        boolean hasSecret = isValidAlias(alias);
        emitter.onSuccess(hasSecret);
    }

    private static Boolean alwaysTrue(Object o) throws Exception{
        return true;
    }

    private void encryptAndEmit(String alias, String secretContent, p_2 emitter)
            throws Exception {
        try {
            // Any exception from this validation, the encryption or the caching goes to onError;
            // if encryption throws, nothing is stored.
            BasicValidator.notEmpty(alias,secretContent);
            String encryptedMessage = AESEncryptionUtils.encrypt(secretKey, secretContent);
            // Overwrites any earlier entry for the alias.
            cacheEncryptedMessage(alias, encryptedMessage);
            logDebug("cached encryptedMessage --> " + encryptedMessage);
            emitter.onNext(encryptedMessage);
            emitter.onComplete();
        } catch (EncryptionException | Exception e) {
            emitter.onError(e);
        }
    }

    private void cacheEncryptedMessage(String alias, String encryptedMessage) {
        final String prefKey = getPrefKey(alias);
        NucleiPreferences.getInstance().set(prefKey, encryptedMessage);
    }

    private boolean hasCachedSecret(String alias) {
        final String prefKey = getPrefKey(alias);
        return NucleiPreferences.getInstance().contain(prefKey);
    }

    private boolean isValidAlias(String alias) {
        if (BasicUtils.isNullOrEmpty(alias)) {
            return false;
        }
        return hasCachedSecret(alias);
    }

    private String getPrefKey(String alias) {
        // For example, the alias "Authorization" is stored under "aes_entry_Authorization".
        return "aes_entry_" + alias;
    }

    private void logError(Throwable t) {
        Logger.logException(getClass().getSimpleName(), t);
    }

    private void logDebug(String message) {
        // debug logging is disabled
    }
}
