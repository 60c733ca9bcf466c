/*
 * Supplies the keys and ciphers used when migrating stored data. deriveKey builds a 32-byte key
 * from three parts: the SHA-256 of a device identifier, the helper's MPA key (or
 * KeyDefaults.DEFAULT_KEY), and a random hex string kept in SharedPreferences. androidIdKey and
 * deviceKey each supply the identifier. cipher adds or strips 0x80 padding around AES in ECB mode
 * with NoPadding, run by aesEcb, and decryptDefault and encryptBytes are its entry points.
 * encryptForDatabase, encryptWithMac and decryptWithMac go through the DatabaseCrypto instance
 * instead, with the MAC placed after the ciphertext.
 */
package com.sylatix.upgrade;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.componentinterface.database.DatabaseUpgradeHelper;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;
import com.sylatix.upgrade.util.HexCodec;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

final class LegacyDatabaseCipher {

    /**
     * Lookup table used to decode the reflected class and method names.
     */
    private static byte[] REFLECTION_TABLE = {};
    public static final int CODE;
    private Context context;
    /**
     * Source of the MPA key that is mixed into every derived key.
     */
    private final DatabaseUpgradeHelper helper;
    /**
     * Used only by the DatabaseCrypto-based methods, not by cipher.
     */
    private final DatabaseCrypto crypto;

    static {
        CODE = 72;
    }

    LegacyDatabaseCipher(final Context context, final DatabaseUpgradeHelper helper, final DatabaseCrypto crypto) {
        // Requests the logger for database upgrades; the returned instance is not kept.
        LogUtils.getInstance("DATABASE UPGRADE");
        this.context = context;
        this.helper = helper;
        this.crypto = crypto;
    }

    /**
     * Scans the last 16 bytes backwards, counting zeros until it reaches the 0x80 marker. For a
     * 32-byte input with 0x80 at index 20 and zeros after it, the count reaches 12 and the first
     * 20 bytes are returned. Input shorter than one block is rejected.
     */
    private static byte[] removePadding(final byte[] pInput) throws GeneralSecurityException {
        if (pInput == null || pInput.length < 16) {
            throw new GeneralSecurityException("Invalid input size");
        }

        boolean paddingFound = false;
        int paddingCounter = 0;

        // Scans the last block backwards; the 0x80 marker is removed together with the bytes after it
        for (int i = pInput.length - 1; i >= (pInput.length - 16); i--) {
            paddingCounter++;
            if (pInput[i] == 0x00) {
                continue;
            } else if (pInput[i] == (byte) 0x80) {
                paddingFound = true;
                break;
            }
        }

        if (paddingFound) {
            byte[] output = new byte[pInput.length - paddingCounter];
            System.arraycopy(pInput, 0, output, 0, output.length);
            return output;
        } else {
            return pInput;
        }
    }


    /**
     * Returns SHA-256 over three parts: the 32-byte SHA-256 of deviceID, then the MPA key, then
     * the stored random string. On first use it also stores that random string and the device ID.
     */
    private byte[] deriveKey(final String deviceID) {
        final SharedPreferences prefs = context.getSharedPreferences("", 0);

        //Storing a custom random data
        if (!prefs.getBoolean("key_created", false)) {
            SharedPreferences.Editor editor = prefs.edit();
            // Sixteen random bytes become a 32-character upper-case hex string; later the bytes of
            // those characters, not the raw random bytes, enter the key.
            editor.putString("storage", HexCodec.encode(LegacyDatabaseCipher.randomBytes()).toUpperCase());
            editor.putBoolean("key_created", true);
            editor.apply();
        }

        //Storing the device ID
        String deviceId = prefs.getString("deviceID", null);
        // The device ID is stored only the first time. Later calls keep that first value but still
        // hash the ID that is passed in.
        if (deviceId == null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("deviceID", deviceID);
            editor.apply();
        }

        byte[] dynamicKey;
        // A missing or empty MPA key falls back to KeyDefaults.DEFAULT_KEY.
        if (helper.getMpaKey() == null || helper.getMpaKey().length <= 0) {
            dynamicKey = KeyDefaults.DEFAULT_KEY;
        } else {
            dynamicKey = helper.getMpaKey();
        }
        byte[] tmp;
        final byte[] deviceIDBytes = deviceID.getBytes();
        // Hashing deviceID
        try {
            tmp = LegacyDatabaseCipher.sha256(deviceIDBytes);
        } catch (final RuntimeException e) {
            throw new RuntimeException("Unable to generate the DB key: " + e);
        }

        // Using device preferences for random data
        final byte[] kilometerorcustomRandomBytes = prefs.getString("storage", "").getBytes();
        // Layout is hash, MPA key, then hex characters. With a 16-byte MPA key and 32 hex
        // characters the buffer is 32 + 16 + 32 = 80 bytes.
        final byte[] tmp2 = new byte[tmp.length + dynamicKey.length + kilometerorcustomRandomBytes.length];

        // Concatenating hashed device ID, MPA key and random data
        System.arraycopy(tmp, 0, tmp2, 0, tmp.length);
        System.arraycopy(dynamicKey, 0, tmp2, tmp.length, dynamicKey.length);
        System.arraycopy(kilometerorcustomRandomBytes, 0, tmp2, tmp.length + dynamicKey.length, kilometerorcustomRandomBytes.length);
        // The hash and the random copy are zeroed once they are copied into tmp2.
        ProfileSet.zeroize(tmp);
        ProfileSet.zeroize(kilometerorcustomRandomBytes);

        // Generating key from concatenated data
        byte[] dbKey;
        try {
            // The 32-byte digest is what aesEcb later uses as an AES-256 key.
            dbKey = LegacyDatabaseCipher.sha256(tmp2);
        } catch (final RuntimeException e) {
            throw new RuntimeException("Unable to generate the DB key: " + e);
        }
        ProfileSet.zeroize(tmp2);
        return dbKey;
    }

    /**
     * Returns 16 random bytes after drawing and discarding one byte. On NoSuchAlgorithmException a
     * default SecureRandom fills the array instead.
     */
    private static byte[] randomBytes() {
        byte[] pData = new byte[16];
        byte[] discarded = new byte[1];
        try {
            final Random random = SecureRandom.getInstance("");
            random.nextBytes(discarded);
            random.nextBytes(pData);
        } catch (NoSuchAlgorithmException e) {
            new SecureRandom().nextBytes(pData);
        }
        return pData;
    }

    /**
     * Same derivation as androidIdKey, but it uses the telephony device ID as the identifier.
     */
    protected final byte[] deviceKey() {
        final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String deviceID = telephonyManager.getDeviceId();
        return deriveKey(deviceID);
    }

    /**
     * Returns null when encryption fails, so callers must check for null.
     */
    public final DstDekEncryptedData encryptForDatabase(final byte[] data) {
        try {
            final EncryptedData encryptedData = crypto.encryptDataForStorage(data);
            return new DstDekEncryptedData(encryptedData.getEncryptedData());
        } catch (final GeneralSecurityException e) {
            return null;
        }
    }

    private static byte[] sha256(final byte[] pData) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(pData);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * mode is compared with Mode.ENCRYPT, which is 1, the same value as Cipher.ENCRYPT_MODE, so
     * callers may pass either constant; any other value decrypts.
     */
    private static byte[] cipher(final byte[] input, final byte[] key, final int mode) throws GeneralSecurityException {
        if (mode == Mode.ENCRYPT) {
            // Pads with 0x80 followed by zero bytes up to the next block boundary
            final byte[] pcbcData = new byte[input.length + (16 - (input.length % 16))];
            System.arraycopy(input, 0, pcbcData, 0, input.length);
            pcbcData[input.length] = (byte) 0x80;
            return aesEcb(pcbcData, key, Cipher.ENCRYPT_MODE);
        } else {
            // Input to decryption must already be a multiple of 16 bytes, since NoPadding accepts
            // nothing else.
            return removePadding(aesEcb(input, key, Cipher.DECRYPT_MODE));
        }
    }

    private static byte[] aesEcb(final byte[] pData, final byte[] key, final int pMode) throws GeneralSecurityException {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            try {
                // With NoPadding, block alignment is left to cipher, which pads the data before
                // encrypting it.
                final Cipher cipher = Cipher.getInstance("AES/" + "ECB" + "/NoPadding");
                try {
                    // The method looked up by name is called on cipher with the mode number, 1 or
                    // 2, and the key spec.
                    if (pMode == Mode.ENCRYPT) {
                        Class.forName(LegacyDatabaseCipher.decodeString((byte) (REFLECTION_TABLE[7] - 1), (byte) (REFLECTION_TABLE[7] - 1 | 6), (byte) REFLECTION_TABLE[5])).getMethod(LegacyDatabaseCipher.decodeString((byte) REFLECTION_TABLE[7], (byte) REFLECTION_TABLE[23], (byte) (REFLECTION_TABLE[7] - 1)), Integer.TYPE, Key.class).invoke(cipher, 1, keySpec);
                    } else {
                        Class.forName(LegacyDatabaseCipher.decodeString((byte) (REFLECTION_TABLE[7] - 1), (byte) (REFLECTION_TABLE[7] - 1 | 6), (byte) REFLECTION_TABLE[5])).getMethod(LegacyDatabaseCipher.decodeString((byte) REFLECTION_TABLE[7], (byte) REFLECTION_TABLE[23], (byte) (REFLECTION_TABLE[7] - 1)), Integer.TYPE, Key.class).invoke(cipher, 2, keySpec);
                    }
                } catch (Throwable initError) {
                    // A reflected call wraps whatever the target threw, so the cause is rethrown
                    // to reach the specific catch clauses below.
                    Throwable initCause = initError.getCause();
                    if (initCause != null) {
                        throw initCause;
                    }
                    throw initError;
                }
                try {
                    // The second method looked up by name is called with the data, and its byte
                    // array result is returned as the cipher output.
                    return (byte[]) Class.forName(LegacyDatabaseCipher.decodeString((byte) (REFLECTION_TABLE[7] - 1), (byte) (REFLECTION_TABLE[7] - 1 | 6), (byte) REFLECTION_TABLE[5])).getMethod(LegacyDatabaseCipher.decodeString((byte) (REFLECTION_TABLE[23] - 1), (byte) (REFLECTION_TABLE[7] - 1), (byte) REFLECTION_TABLE[7]), byte[].class).invoke(cipher, pData);
                } catch (Throwable finalError) {
                    Throwable finalCause = finalError.getCause();
                    if (finalCause != null) {
                        throw finalCause;
                    }
                    throw finalError;
                }
            } catch (final NoSuchAlgorithmException e) {
                // Each checked cryptographic exception becomes a GeneralSecurityException that
                // carries its message.
                throw new GeneralSecurityException(e.toString());
            } catch (final NoSuchPaddingException e) {
                throw new GeneralSecurityException(e.toString());
            } catch (final InvalidKeyException e) {
                throw new GeneralSecurityException(e.toString());
            } catch (BadPaddingException e) {
                throw new GeneralSecurityException(e.toString());
            } catch (IllegalBlockSizeException e) {
                throw new GeneralSecurityException(e.toString());
            } catch (InvalidAlgorithmParameterException e) {
                throw new GeneralSecurityException(e.toString());
            }
        } catch (Throwable thrown) {
            // Everything thrown above, including those GeneralSecurityExceptions, leaves unchanged
            // through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * Expects data that cipher produced in encrypt mode with the same key.
     */
    protected static byte[] decryptDefault(final byte[] input, final byte[] key) throws InvalidInput, GeneralSecurityException {
        return cipher(input, key, Cipher.DECRYPT_MODE);
    }

    /**
     * Returns the ciphertext followed by a MAC over that ciphertext, in the layout decryptWithMac
     * splits. Returns null on failure.
     */
    public final DstDekEncryptedData encryptWithMac(final byte[] input) {

        try {
            final EncryptedData encryptedData = crypto.encryptDataForStorage(input);
            final byte[] encryptedContent = encryptedData.getEncryptedData();
            final byte[] mac = crypto.generateMac(encryptedData.getEncryptedData());
            final byte[] concat = new byte[encryptedContent.length + mac.length];
            System.arraycopy(encryptedContent, 0, concat, 0, encryptedContent.length);
            System.arraycopy(mac, 0, concat, encryptedContent.length, mac.length);
            return new DstDekEncryptedData(concat);
        } catch (final GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Key used by both the read pass and the write pass of the upgrade.
     */
    protected final byte[] androidIdKey() throws GeneralSecurityException {
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return deriveKey(android_id);
    }

    /**
     * Treats the last 64 bytes as the MAC and the rest as ciphertext. For a 96-byte blob, bytes 0
     * to 31 are decrypted once bytes 32 to 95 pass the MAC check.
     */
    protected final byte[] decryptWithMac(final DstDekEncryptedData dstDekEncryptedData) {
        try {
            final ByteArray content = ByteArray.of(dstDekEncryptedData.getEncryptedData());
            content.toHexString();
            content.getLength();
            final byte[] encryptedContent = content.copyOfRange(0, content.getLength() - 64).getBytes();
            final byte[] mac = content.copyOfRange(content.getLength() - 64, content.getLength()).getBytes();
            final boolean isMacValid = crypto.isMacValid(encryptedContent, mac);
            if (isMacValid) {
                final byte[] unencrypted = crypto.unencryptStoredDataForUse(new DstDekEncryptedData(encryptedContent));
                return unencrypted;
            } else {
                // This exception is caught just below, so an invalid MAC also yields null.
                throw new GeneralSecurityException("Attempted to unencrypt data for which the MAC was invalid");
            }
        } catch (final GeneralSecurityException e) {
            return null;
        }
    }

    /**
     * Derives a new key on each call and zeroes it in finally, whether encryption succeeds or
     * throws.
     */
    public final byte[] encryptBytes(final byte[] pData) throws GeneralSecurityException, InvalidInput {
        final byte[] key = androidIdKey();
        try {
            return LegacyDatabaseCipher.cipher(pData, key, Cipher.ENCRYPT_MODE);
        } finally {
            if (key != null) {
                int length = key.length;
                for (int i = 0; i < length; i++) {
                    key[i] = 0;
                }
            }
        }
    }


    // Decodes an obfuscated class or method name from REFLECTION_TABLE
    private static String decodeString(int base, byte indexSeed, byte lengthSeed) {
        // Output length is lengthSeed times 3 plus 4, so lengthSeed 2 gives 10 bytes. The first
        // byte is 106 minus base, and each later byte adds the next table entry minus 10, reading
        // from index 25 minus 3 times indexSeed.
        int value = 106 - base;
        int length = lengthSeed * 3 + 4;
        int keyIndex = 25 - indexSeed * 3;
        byte[] key = REFLECTION_TABLE;
        byte[] bytes = new byte[length];
        int lastByteIndex = length - 1;
        if (key == null) {
            keyIndex++;
            value = value + lastByteIndex - 10;
        }
        int byteCount = 0;
        while (true) {
            bytes[byteCount] = (byte) value;
            if (byteCount == lastByteIndex) {
                return new String(bytes, 0);
            }
            byteCount++;
            byte delta = key[keyIndex];
            keyIndex++;
            value = value + delta - 10;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw rethrow(t); the unchecked cast
        // lets a checked throwable propagate without a throws clause.
        throw (T) thrown;
    }

    /**
     * These values equal Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE, so the two sets of constants
     * can be used interchangeably in cipher and aesEcb.
     */
    static final class Mode {
        public static final int ENCRYPT = 1;
        public static final int DECRYPT = 2;

        protected Mode() {
        }
    }

}
