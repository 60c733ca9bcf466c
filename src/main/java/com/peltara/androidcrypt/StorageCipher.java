/*
 * Keeps a byte array in CryptoStorage encrypted with an AES key. That key is wrapped with an RSA
 * key pair from the platform keystore, found by the KeyInfo alias. save() builds or reuses the key
 * material, encrypts, and stores the pair. load() decrypts the pair or, when only plaintext
 * exists, migrates it to encrypted form. The stored key string has the form
 * "Base64(IV)%Base64(RSA-wrapped AES key)", written by encryptKey and split by parseKeyMaterial.
 * Below JellyBean MR2, and after encryption failures, data stays in plaintext storage.
 */
package com.peltara.androidcrypt;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcrypt.wrapper.AndroidVersion;
import com.peltara.androidcrypt.wrapper.CertificateHolder;
import com.peltara.androidcrypt.wrapper.CipherHolder;
import com.peltara.androidcrypt.wrapper.KeyGeneratorHolder;
import com.peltara.androidcrypt.wrapper.KeyStoreHolder;
import com.peltara.androidcrypt.wrapper.PrivateKeyHolder;
import com.peltara.androidcrypt.factory.CipherFactory;
import com.peltara.androidcrypt.factory.KeyGeneratorFactory;
import com.peltara.androidcrypt.factory.KeyPairFactory;
import com.peltara.androidcrypt.factory.KeyStoreFactory;

import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lib.shaded.logging.api.Logger2;
import lib.shaded.logging.api.LoggerFactory;

public class StorageCipher {

    private static final Logger2 logger = LoggerFactory.getLogger(StorageCipher.class);
    /**
     * Produces the RSA pair the first time a public key is needed for the alias.
     */
    final KeyPairFactory keyPairManager;
    final CryptoStorage storage;
    final KeyInfo keyInfo;

    /**
     * The key info is read from storage, so the storage must already hold a parsable key-info
     * entry; SharedPreferencesStorage writes it in its constructor.
     */
    public StorageCipher(Context context, CryptoStorage storage) {
        this(new KeyStoreFactory(),
                new KeyPairFactory(context, storage.getKeyInfo()),
                new KeyGeneratorFactory(),
                new CipherFactory(),
                new Encryptor(),
                new Decryptor(),
                storage,
                new AndroidVersion(),
                storage.getKeyInfo());
    }

    private StorageCipher(KeyStoreFactory keyStoreFactory,
                            KeyPairFactory keyPairManager,
                            KeyGeneratorFactory keyGeneratorFactory,
                            CipherFactory cipherFactory,
                            Encryptor encryptor,
                            Decryptor decryptor,
                            CryptoStorage storage,
                            AndroidVersion androidVersion,
                            KeyInfo keyInfo) {

        this.keyPairManager = keyPairManager;
        this.storage = storage;
        this.keyInfo = keyInfo;

    }

    /**
     * Builds a 256-bit AES key and a 16-byte random IV, matching the length getAesCipher demands.
     */
    private static KeyMaterial createKeyMaterial() throws CryptoException2 {
        try{
            KeyGeneratorHolder mKeyGenerator = KeyGeneratorFactory.createAesKeyGenerator();
            mKeyGenerator.keyGenerator.init(256);
            SecretKey secretKey =  mKeyGenerator.keyGenerator.generateKey();

            byte[] initializationVector = new byte[16];
            SecureRandom random = new SecureRandom();
            random.nextBytes(initializationVector);

            return new KeyMaterial(secretKey, initializationVector);
        } catch (Exception e) {
            throw new CryptoException2(e);
        }
    }
    private KeyMaterial parseKeyMaterial(String encoded) throws CryptoException2 {
        // Cipher.PRIVATE_KEY has the same value as DECRYPT_MODE, so this passes the mode check and
        // yields an RSA cipher initialised with the private key.
        CipherHolder rsaCipher = getRsaCipher(Cipher.PRIVATE_KEY);
        // Base64 never produces '%', so a well-formed string splits into exactly two parts.
        // String.split drops trailing empty strings, so "abc%" gives one piece and fails here.
        String[] encodedPieces = encoded.split("%");
        if (encodedPieces.length != 2) {
            throw new CryptoException2("Couldn't parse encoded encrypted key.");
        }

        byte[] initializationVector;
        try {
            initializationVector = Base64.decode(encodedPieces[0], Base64.DEFAULT);
        }catch (Exception e){
            logger.error("Unexpected Base64 decryption is failed",e);
            throw new CryptoException2(e);
        }
        SecretKeySpec secretKey = null;
        // An empty key piece, a bad Base64 key, or an empty RSA result all leave secretKey null,
        // and this ends in the exception below.
        if (encodedPieces[1] != null && !TextUtils.isEmpty(encodedPieces[1])) {
            byte[] decodedEncryptedKey = null;
            try {
                decodedEncryptedKey = Base64.decode(encodedPieces[1], Base64.DEFAULT);
            } catch (Exception ignored) {
            }
            if (decodedEncryptedKey != null && decodedEncryptedKey.length > 0) {
                byte[] decryptedKey = Decryptor.decrypt(decodedEncryptedKey, rsaCipher);
                if (decryptedKey != null && decryptedKey.length > 0) {
                    secretKey = new SecretKeySpec(decryptedKey, "AES/GCM/NoPadding");
                } else {
                    logger.error("Decrypter failure - decryptedKey == null ? " + (decryptedKey == null));
                }
            }else{
                logger.error("Base64.decode failure - decodedEncryptedKey == null ? " + (decodedEncryptedKey == null));
            }
        }
        if (secretKey == null) {
            logger.error("secretKey == null");
            throw new CryptoException2("Secret Key is null");
        }

        return new KeyMaterial(secretKey, initializationVector);
    }

    /**
     * Only builds the pair; the caller stores it. Null data gives a null pair, which
     * setEncryptedPair turns into a clear. An existing stored key is unwrapped and reused along
     * with its IV; otherwise new material is created and wrapped.
     */
    private CryptoStorage.EncryptedPair encryptAndStore(byte[] data) throws CryptoException2 {
        String encodedKey;
        if (data == null) {
            return null;
        }
        KeyMaterial keyMaterial;
        encodedKey = storage.getEncodedKey();
        if (encodedKey == null) {
            keyMaterial = createKeyMaterial();
            encodedKey = encryptKey(keyMaterial);
        } else {
            keyMaterial = parseKeyMaterial(encodedKey);
        }
        CipherHolder aesCipher = getAesCipher(Cipher.ENCRYPT_MODE, keyMaterial.getKey(), keyMaterial.getIv());
        byte[] encryptedData = Encryptor.encrypt(data, aesCipher);
        encryptedData = Base64.encode(encryptedData, Base64.DEFAULT);

        String encryptedString = new String(encryptedData, Charsets2.UTF8);
        return new CryptoStorage.EncryptedPair(encodedKey, encryptedString);
    }

    private CipherHolder getRsaCipher(int mode) throws CryptoException2 {
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new CryptoException2("Unknown cipher mode " + String.valueOf(mode));
        }

        try {
            // Encryption uses the public key, which may create the pair. Decryption needs the
            // private key, which fails unless the pair already exists.
            Key key = mode == Cipher.ENCRYPT_MODE ? getPublicKey2() : getPrivateKey();
            CipherHolder cipher = CipherFactory.createCipher("RSA/ECB/PKCS1Padding");
            cipher.cipher.init(mode, key);
            return cipher;
        } catch (Exception e) {
            throw new CryptoException2(e);
        }
    }

    private static CipherHolder getAesCipher(int mode, SecretKey secretKey, byte[] initializationVector) throws CryptoException2 {
        if (mode != Cipher.ENCRYPT_MODE && mode != Cipher.DECRYPT_MODE) {
            throw new CryptoException2("Unknown cipher mode " + String.valueOf(mode));
        }

        // A 16-byte IV is required; stored IVs of any other length are rejected before the cipher
        // is set up.
        if (initializationVector.length != 16) {
            throw new CryptoException2("initializationVector must be 16 bytes long");
        }

        try {
            CipherHolder cipher = CipherFactory.createCipher("AES/GCM/NoPadding");
            IvParameterSpec ivParams = new IvParameterSpec(initializationVector);
            cipher.cipher.init(mode, secretKey, ivParams);
            return cipher;
        } catch (Exception e) {
            throw new CryptoException2(e);
        }
    }

    /**
     * Wraps only the raw AES key with RSA. The IV is stored next to it in Base64 without
     * encryption, joined by '%' so parseKeyMaterial can split them.
     */
    private String encryptKey(KeyMaterial keyMaterial) throws CryptoException2 {
        CipherHolder rsaCipher = getRsaCipher(Cipher.ENCRYPT_MODE);
        byte[] encryptedEncodedKey = Encryptor.encrypt(keyMaterial.getKey().getEncoded(), rsaCipher);
        encryptedEncodedKey = Base64.encode(encryptedEncodedKey, Base64.DEFAULT);
        String encryptedEncodedKeyString = new String(encryptedEncodedKey, Charsets2.UTF8);
        byte[] initializationVector = keyMaterial.getIv();
        initializationVector = Base64.encode(initializationVector, Base64.DEFAULT);
        String initializationVectorString = new String(initializationVector, Charsets2.UTF8);
        return initializationVectorString + "%" + encryptedEncodedKeyString;
    }

    private PublicKey getPublicKey2() throws CryptoException2 {
        try {
            KeyStoreHolder keyStore = KeyStoreFactory.createKeyStore();

            // A missing alias means no pair exists yet, so one is generated and its public half
            // returned.
            if (!keyStore.containsAlias(keyInfo.getAlias())) {
                return keyPairManager.generateKeyPair().keyPair.getPublic();
            }

            // From Android P the public key is read from the alias's certificate directly; older
            // versions go through the private key entry.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? new CertificateHolder(keyStore.keyStore.getCertificate(keyInfo.getAlias())).certificate.getPublicKey()
                    : keyStore.getPrivateKeyEntry(keyInfo.getAlias()).privateKeyEntry.getCertificate().getPublicKey();

        }catch (Exception e) {
            throw new CryptoException2(e);
        }
    }

    private PrivateKey getPrivateKey() throws CryptoException2 {
        try{
            KeyStoreHolder keyStore = KeyStoreFactory.createKeyStore();

            // The pair must already exist; it is only created through getPublicKey2 during
            // encryption.
            if (!keyStore.containsAlias(keyInfo.getAlias())) {
                throw new CryptoException2("Tried to get private key before using a public key");
            }

            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? new PrivateKeyHolder((PrivateKey) keyStore.keyStore.getKey(keyInfo.getAlias(), null)).privateKey
                    : keyStore.getPrivateKeyEntry(keyInfo.getAlias()).privateKeyEntry.getPrivateKey();

        } catch (Exception e) {
            throw new CryptoException2(e);
        }
    }

    /**
     * Below JellyBean MR2, data is written as plaintext and any encrypted pair is cleared. From
     * that version on, an encryption failure falls back to plaintext without clearing an existing
     * pair.
     */
    public void save(byte[] data) {
        if (!AndroidVersion.isJellyBeanMr2OrLater()) {
            storage.saveUnencrypted(data);
            storage.setEncryptedPair(null);
            return;
        }
        try {
            CryptoStorage.EncryptedPair encryptedPair = encryptAndStore(data);
            storage.setEncryptedPair(encryptedPair);
        } catch (CryptoException2 e) {
            storage.saveUnencrypted(data);
        }
    }

    public byte[] load() throws CryptoException2 {
        String encodedKey;
        String encryptedData;
        byte[] encryptedDataBytes;
        CryptoStorage.EncryptedPair encryptedPair = storage.getEncryptedPair();
        // No encrypted pair: the plaintext value is returned. On supported versions it is first
        // encrypted, stored as a pair and cleared from plain storage. A failure there is only
        // logged, and the plaintext is still returned.
        if (encryptedPair == null) {
            byte[] unEncryptedData = storage.loadUnencrypted();
            if (!AndroidVersion.isJellyBeanMr2OrLater()) {
                return unEncryptedData;
            }

            try {
                encryptedPair = encryptAndStore(unEncryptedData);
                storage.setEncryptedPair(encryptedPair);
                storage.saveUnencrypted(null);
            } catch (CryptoException2 e) {
                logger.error("Couldn't convert from unencrypted storage to encrypted storage", e);
            }
            return unEncryptedData;
        }

        // The stored value is Base64 of the AES ciphertext; it is decoded before decryption.
        encryptedData = encryptedPair.getValue();
        encryptedDataBytes = encryptedData.getBytes(Charsets2.UTF8);

        try {
            encryptedDataBytes = Base64.decode(encryptedDataBytes, Base64.DEFAULT);
            // The key is taken from a fresh read of the pair; if it has vanished meanwhile,
            // decryption stops with an error.
            encryptedPair = storage.getEncryptedPair();
            if (encryptedPair == null) {
                throw new CryptoException2("No stored aes key found");
            }

            encodedKey = encryptedPair.getKey();
            KeyMaterial keyMaterial = parseKeyMaterial(encodedKey);
            CipherHolder aesCipher = getAesCipher(Cipher.DECRYPT_MODE, keyMaterial.getKey(), keyMaterial.getIv());
            return Decryptor.decrypt(encryptedDataBytes, aesCipher);
        } catch (Exception e) {
            logger.error("Unexpected decryption failure", e);
            throw new CryptoException2(e);
        }
    }

    /**
     * Reports whether either form of data is stored. A plaintext entry that fails to decode still
     * counts as stored data.
     */
    public boolean hasStoredData() {
        boolean hasEncryptedData;
        hasEncryptedData = storage.getEncryptedPair() != null;

        boolean hasUnencryptedData;
        try {
            hasUnencryptedData = storage.loadUnencrypted() != null;
        } catch (CryptoException2 e) {
            hasUnencryptedData = true;
        }

        return hasEncryptedData || hasUnencryptedData;
    }

    /**
     * Holds an AES key together with its IV; the constructor keeps the IV array it is given.
     */
    public static class KeyMaterial {
        private final SecretKey key;
        private final byte[] iv;

        KeyMaterial(SecretKey key, byte[] iv) {
            this.key = key;
            this.iv = iv;
        }

        public byte[] getIv() {
            // Returns a copy, so callers cannot change the stored IV.
            return this.iv.clone();
        }

        public SecretKey getKey() {
            return this.key;
        }
    }
}
