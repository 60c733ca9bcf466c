/*
 * Stores string secrets per alias with envelope encryption: each secret is encrypted with an AES
 * key, and that key is wrapped with an RSA pair held in the Android key store under the same
 * alias. The wrapped key and the ciphertext are kept as strings in NucleiPreferences under names
 * derived from the alias, while the RSA pair stays in the key store. Saving runs encryptSecret and
 * reading runs decryptSecret; both obtain the AES key through getOrCreateSymmetricKey, which
 * relies on getOrCreateKeyPair. A failure in either path deletes the key-store entry for the
 * alias. Deleting clears the two preference entries first and then the key-store entry.
 */
package com.ralnotec.sdk.security;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.security.exception.DecryptionException;
import com.ralnotec.sdk.security.exception.EncryptionException;
import com.ralnotec.sdk.security.exception.KeyGenerationException;
import com.ralnotec.sdk.security.model.DecryptDataModel;
import com.ralnotec.sdk.security.model.EncryptDataModel;
import com.ralnotec.sdk.security.util.AESEncryptionUtils;
import com.ralnotec.sdk.security.util.FormatConverter;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.c.a;

import j.d.n_2;
import j.d.p_2;
import j.d.w;
import j.d.x;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

public class NucleiSecretKeeper implements ISecretKeeper {

    /**
     * Loaded once in initKeyStore; if getInstance or load throws, the failure is only logged.
     */
    private KeyStore keyStore;
    /**
     * Used only to build the KeyPairGeneratorSpec for new RSA pairs.
     */
    private Context context;
    /**
     * Supplies fresh AES keys when no wrapped key is stored for an alias.
     */
    private SecretKeyGenerator keyGenerator;

    public NucleiSecretKeeper(Context context) {
        this.context = context;
        initKeyStore();
    }

    private void initKeyStore() {
        try {
            keyGenerator = new SecretKeyGenerator();
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            // A KeyStore must be loaded before containsAlias, getKey or deleteEntry can be used,
            // and the Android key store takes no load parameter.
            keyStore.load(null);
        } catch (Exception e) {
            logError(e);
        }
    }

    @Override
    public synchronized void clearSecrets() {
        // Deletes the two fixed aliases, and any error is passed to Logger.logException instead of
        // being returned to the caller.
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
        // deleteSecretAsync removes the preference entries and emits TRUE, which
        // deleteSecretResult ignores. The final result is deleteKeyStoreEntry's, which is false
        // only when the key store throws.
        return w.h(emitter -> deleteSecretAsync(alias, emitter))
                .k(o -> deleteSecretResult(alias, o));
    }

    @Override
    public w<String> getSecret(String key) {
        return w.h(emitter -> emitSecret(key, emitter));
    }

    @Override
    public String getSecretSync(String key) throws DecryptionException {
        // Returns an empty string, not an error, when the alias is absent from the key store. All
        // key-store and cipher work runs on the calling thread.
        return decryptSecret(key).decryptedData;
    }

    @Override
    public w<Boolean> hasSecret(String alias) {
        // Checks only the key-store alias and not the preference entries, so an alias that has a
        // key pair but no stored data still reports true.
        return w.h(emitter -> emitHasSecret(alias, emitter));
    }

    @Override
    public n_2<String> saveSecret(String alias, String secretContent) {
        // On success, emits the encrypted data once and then completes; an EncryptionException
        // goes to onError.
        return n_2.create(emitter -> encryptAndEmit(alias, secretContent, emitter));
    }

    ///////////////////////////////////////////////////////////////////////////
    //                              Private Methods
    ///////////////////////////////////////////////////////////////////////////

    private void encryptAndEmit(String alias, String input, p_2 emitter)
            throws Exception {
        try {
            EncryptDataModel edm = encryptSecret(alias, input);
            emitter.onNext(edm.encryptedData);
            emitter.onComplete();
        } catch (EncryptionException e) {
            emitter.onError(e);
        }
    }

    private void deleteSecretAsync(String alias, x emitter) throws Exception {
        removeStoredKeys(alias);
        // emit so that the key-store entry is removed in the next stage
        emitter.onSuccess(Boolean.TRUE);
    }

    private Boolean deleteSecretResult(String alias, Object o) throws Exception {
        return deleteKeyStoreEntry(alias);
    }

    private void emitSecret(String alias, x emitter) throws Exception {
        try {
            String secret = getSecretSync(alias);
            emitter.onSuccess(secret);
        } catch (DecryptionException e) {
            emitter.onError(e);
        }
    }

    private void emitHasSecret(String alias, x emitter) throws Exception {
        boolean hasSecret = hasKeyStoreAlias(alias);
        emitter.onSuccess(hasSecret);
    }

    private EncryptDataModel encryptSecret(String alias, String input)
            throws EncryptionException {
        try {
            logDebug("INPUT DATA to be encrypted -> " + input);
            // This must run before getOrCreateKeyPair. When a wrapped key and data are already
            // stored, it unwraps the existing AES key with the existing pair; otherwise it returns
            // a new key. A repeated save under the same alias therefore reuses its AES key.
            SecretKey symKey = getOrCreateSymmetricKey(alias); // get stored or generate a symmetric key
            logDebug("GOT THE SYMMETRIC KEY...");
            // Creates the RSA pair in the key store on the first save for this alias; later saves
            // read back the stored pair.
            KeyPair keyPair = getOrCreateKeyPair(alias);
            logDebug("GOT THE KEY-PAIR...");
            String encryptedInput =
                    AESEncryptionUtils.encrypt(symKey.getEncoded(), input); // Encrypt data with symmetric key
            logDebug("GOT THE DATA ENCRYPTED : data --> " + encryptedInput);
            // Wrapping needs only the public half; unwrapping in getOrCreateSymmetricKey needs the
            // private key from the key store.
            String encryptedSymKey = wrapSymmetricKey(keyPair.getPublic(), symKey); // Encrypt symmetric key with key-pair
            logDebug("GOT THE SYMMETRIC KEY WRAPPED...");
            // Key and data are written as two separate preference entries, and hasStoredKeys
            // counts the secret as present only when both exist.
            storeSecret(alias, encryptedSymKey, encryptedInput);
            return new EncryptDataModel(alias, encryptedSymKey, encryptedInput);
        } catch (KeyGenerationException | Exception e) {
            logError(e);
            // Removes only the RSA pair, so the next save under this alias generates a new pair;
            // preference entries from an earlier save stay in place.
            deleteKeyStoreEntry(alias);
            throw new EncryptionException(e);
        }
    }

    private DecryptDataModel decryptSecret(String alias) throws DecryptionException {
        try {
            // The key-store alias, not the preferences, decides whether there is anything to
            // decrypt.
            if (hasKeyStoreAlias(alias)) {
                logDebug("alias " + alias + " is available in keystore...");
                // If the alias is in the key store but the preference entries are missing, this
                // returns a newly generated key and getEncryptedData returns an empty string.
                // Decryption then runs with that key on empty input, and any exception ends in the
                // catch below.
                SecretKey symKey = getOrCreateSymmetricKey(alias); // get stored symmetric key
                logDebug(" GOT THE SYMMETRIC KEY... for alias " + alias);
                String encryptedData = getEncryptedData(alias); // get encrypted Data
                logDebug("GOT THE ENCRYPTED DATA FROM PREFERENCES..." + encryptedData);
                String outputMessage =
                        AESEncryptionUtils.decrypt(symKey.getEncoded(), encryptedData); //decrypted data
                logDebug("OUTPUT MESSAGE : " + outputMessage);
                return new DecryptDataModel(alias, outputMessage);
            }
            logDebug("DATA NOT AVAILABLE IN KEY_STORE");
            // A missing entry yields an empty string rather than an exception.
            return new DecryptDataModel(alias, "");
        } catch (KeyGenerationException | Exception e) {
            logError(e);
            deleteKeyStoreEntry(alias); // clear invalid secrets from key store
            // After the deletion, hasKeyStoreAlias is false, so later reads of this alias return
            // an empty string while the preference entries remain until deleteSecret runs.
            throw new DecryptionException(e);
        }
    }

    /**
     * Returns true both when the entry was deleted and when it did not exist; it returns false
     * only if the key store throws.
     */
    private boolean deleteKeyStoreEntry(String alias) {
        try {
            boolean hasAlias = hasKeyStoreAlias(alias);
            if (hasAlias) {
                keyStore.deleteEntry(alias);
            }
            return true;
        } catch (KeyStoreException e) {
            logError(e);
        }
        return false;
    }

    /**
     * A KeyStoreException is logged and reported as absent, which both the save and the read paths
     * then treat as having no key pair.
     */
    private boolean hasKeyStoreAlias(String alias) {
        try {
            return keyStore.containsAlias(alias);
        } catch (KeyStoreException e) {
            logError(e);
        }
        return false;
    }

    private KeyPair getOrCreateKeyPair(String alias)
            throws KeyStoreException, InvalidAlgorithmParameterException, NoSuchProviderException,
            NoSuchAlgorithmException, UnrecoverableKeyException {
        // Any existing entry under the alias is read back as a key pair through its certificate
        // and its private key.
        if (!hasKeyStoreAlias(alias)) { // create key pair and store it.
            logDebug("keystore does not have keyPair for alias: " + alias + " generating one...");
            KeyPairGenerator keyGen =
                    KeyPairGenerator.getInstance("RSA", "AndroidKeyStore"); // RSA is asymmetric
            AlgorithmParameterSpec algorithmParameterSpec = buildKeyPairSpec(alias);
            keyGen.initialize(algorithmParameterSpec);
            return keyGen.generateKeyPair();
        }
        logDebug("keystore has keyPair for alias: " + alias);
        PublicKey publicKey = getCertificatePublicKey(alias);
        PrivateKey privateKey = getPrivateKey(alias);
        return new KeyPair(publicKey, privateKey);
    }

    private KeyPairGeneratorSpec buildKeyPairSpec(String alias) {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        // The self-signed certificate is valid from now until 25 years later.
        end.add(Calendar.YEAR, 25);

        // Subject and serial number are the same for every alias; only the alias and the dates
        // vary.
        return new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=Sample Name, O=Android Authority"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(start.getTime())
                .setEndDate(end.getTime())
                .build();
    }

    private PrivateKey getPrivateKey(String alias)
            throws UnrecoverableKeyException, NoSuchAlgorithmException, KeyStoreException {
        // Android key store entries have no password, so null is passed.
        return (PrivateKey) keyStore.getKey(alias, null);
    }

    private PublicKey getCertificatePublicKey(String alias) throws KeyStoreException {
        // getCertificate returns null for an unknown alias; this is reached only after
        // hasKeyStoreAlias has returned true in getOrCreateKeyPair.
        return keyStore.getCertificate(alias).getPublicKey();
    }

    private String wrapSymmetricKey(Key publicKey, Key symmetricKey)
            throws InvalidKeyException, NoSuchPaddingException, NoSuchAlgorithmException,
            IllegalBlockSizeException {
        // unwrapSymmetricKey must use the same transformation to read the wrapped bytes back.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.WRAP_MODE, publicKey);
        byte[] encrypted = cipher.wrap(symmetricKey);
        // Converted to Base64 text so it can be stored as a preference string;
        // FormatConverter.toBytes reverses this before unwrapping.
        return FormatConverter.toStringBase64(encrypted);
    }

    private Key unwrapSymmetricKey(Key privateKey, byte[] encryptedSymKey)
            throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.UNWRAP_MODE, privateKey);
        // The unwrapped bytes are rebuilt as a secret key for the AES algorithm.
        return cipher.unwrap(encryptedSymKey, "AES", Cipher.SECRET_KEY);
    }

    private SecretKey getOrCreateSymmetricKey(String alias)
            throws NoSuchAlgorithmException, UnrecoverableKeyException,
            InvalidAlgorithmParameterException, KeyStoreException, NoSuchProviderException,
            NoSuchPaddingException, KeyGenerationException {
        if (!hasStoredKeys(alias)) { // if encKey and encData are missing in prefs
            logDebug("no symmetric key found for alias " + alias + " generating one...");
            // The new key is not stored here; encryptSecret persists it, in wrapped form only,
            // after encryption succeeds.
            return keyGenerator.getSecretKey(); // generate a new symmetric key and return
        }
        String encryptedSymKey = getEncryptedSymKey(alias);
        logDebug(
                "found symmetric key for alias:" + alias + " encryptedSymKey is :" + encryptedSymKey
        );
        // Normally this finds the existing pair. If the key-store entry was deleted while the
        // preferences remain, it creates a new pair whose private key did not wrap the stored
        // bytes.
        KeyPair keyPair = getOrCreateKeyPair(alias);
        try {
            return (SecretKey) unwrapSymmetricKey(
                    keyPair.getPrivate(),
                    FormatConverter.toBytes(encryptedSymKey)
            );
        } catch (InvalidKeyException e) { // key pair invalid, key lost? return a new sym key
            return keyGenerator.getSecretKey();
        }
    }

    private boolean hasStoredKeys(String alias) {
        // Both entries must exist; with only one present, the alias counts as having no stored
        // keys.
        return NucleiPreferences.getInstance().contain(getEncKeyPrefName(alias))
                && NucleiPreferences.getInstance().contain(getEncDataPrefName(alias));
    }

    private String getEncryptedSymKey(String alias) {
        final String prefName = getEncKeyPrefName(alias);
        return NucleiPreferences.getInstance().getString(prefName, "");
    }

    private String getEncryptedData(String alias) {
        final String prefName = getEncDataPrefName(alias);
        return NucleiPreferences.getInstance().getString(prefName, "");
    }

    private void removeStoredKeys(String alias) {
        // If only one of the two entries exists, neither is removed, because hasStoredKeys is
        // false.
        if (hasStoredKeys(alias)) {
            final String encKeyPrefName = getEncKeyPrefName(alias);
            final String encDataPrefName = getEncDataPrefName(alias);
            NucleiPreferences.getInstance().remove(encKeyPrefName);
            NucleiPreferences.getInstance().remove(encDataPrefName);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //                           Store encrypted content
    ///////////////////////////////////////////////////////////////////////////

    private void storeSecret(String alias, String encKey, String encData) {
        storeEncryptedKey(alias, encKey);
        storeEncryptedData(alias, encData);
    }

    private void storeEncryptedKey(String alias, String encryptedKey) {
        final String prefName = getEncKeyPrefName(alias);
        NucleiPreferences.getInstance().set(prefName, encryptedKey);
    }

    private void storeEncryptedData(String alias, String encryptedData) {
        final String prefName = getEncDataPrefName(alias);
        NucleiPreferences.getInstance().set(prefName, encryptedData);
    }

    private String getEncKeyPrefName(String alias) {
        // For example, the alias "Authorization" gives "Authorization_enc_key" here and
        // "Authorization_enc_data" below.
        return alias + "_enc_key";
    }

    private String getEncDataPrefName(String alias) {
        return alias + "_enc_data";
    }

    private void logError(Throwable t) {
        // Tags each logged exception with the simple class name.
        Logger.logException(getClass().getSimpleName(), t);
    }

    private void logDebug(String message) {
        // debug logging is disabled
    }
}
