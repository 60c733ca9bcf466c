/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, producing and accepting
 * Base64 text. Both directions derive the AES key afresh on each call from the passphrase and salt
 * fields through deriveKey, and take the IV from the bytes of the iv field. A string therefore
 * only decrypts with an instance whose stored value matches the one it was encrypted under. Any
 * failure in cipher setup, padding or decoding propagates to the caller as an exception.
 */
package com.Talrolio.crypto;

import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.utils.LogUtils2;

import storage.prefs.AppPrefs;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    // Passphrase, salt and IV all come from the same stored value
    private String passphrase = AppPrefs.getImbDiscoverText(ApplicationiMobile.getAppContext());
    private String salt = passphrase;
    private String iv = salt;

    /**
     * Runs PBKDF2 with HMAC-SHA1, 2048 iterations and a 256-bit length, giving a 32-byte AES-256
     * key. On a key-spec or algorithm failure it logs and falls through to the empty array.
     */
    private byte[] deriveKey(String pass, String salt) {
        SecretKey k = null;
        try {
            SecretKeyFactory f = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
            k = f.generateSecret(new PBEKeySpec(pass.toCharArray(), salt.getBytes(), 2048, 256));

            return k.getEncoded();
        } catch (InvalidKeySpecException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        } catch (NoSuchAlgorithmException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        // An empty array makes the SecretKeySpec constructor in encrypt or decrypt throw
        // IllegalArgumentException, so a derivation failure still surfaces to the caller.
        return new byte[0];
    }

    public String decrypt(String inpData) throws Exception {
        byte[] encryptedString = Base64.decode(inpData, Base64.DEFAULT);
        SecretKeySpec key = new SecretKeySpec(deriveKey(passphrase, salt), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV bytes must be exactly 16 long for AES/CBC, otherwise init throws.
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
        byte[] decValue = cipher.doFinal(encryptedString);
        String value = new String(decValue, "UTF-8");
        return value;
    }

    public String encrypt(String inpData) throws Exception {
        SecretKeySpec key = new SecretKeySpec(deriveKey(passphrase, salt), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv.getBytes()));
        // getBytes uses the platform default charset, while decrypt rebuilds the plaintext
        // explicitly as UTF-8.
        byte[] encrypted = cipher.doFinal(inpData.getBytes());
        // From API 26 the java.util encoder emits one unbroken line; earlier releases use the
        // Android encoder, whose DEFAULT flag wraps long output with newlines.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String encodedString = java.util.Base64.getEncoder().encodeToString(encrypted);
            return encodedString;
        } else {
            String encodedString = android.util.Base64.encodeToString(encrypted, android.util.Base64.DEFAULT);
            return encodedString;
        }
    }
}
