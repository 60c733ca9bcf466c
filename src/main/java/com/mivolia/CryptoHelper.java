/*
 * AES-CBC and RSA helpers that share one static AES key and an Activity reference for loading raw
 * resources. encrypt prepends a random IV to the ciphertext and Base64-encodes the result; decrypt
 * reverses that format with a key supplied by the caller. encryptKeyWithCertificate RSA-encrypts
 * the shared AES key with a certificate's public key, and decryptWithPrivateKey RSA-decrypts with
 * a key read from a PKCS12 resource. setActivity must be called before either resource-reading
 * method.
 */
package com.mivolia;

import android.app.Activity;
import android.util.Base64;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {

    /**
     * Used by encrypt and encryptKeyWithCertificate; setAesKey replaces it for every later call.
     * Its UTF-8 byte length must be a valid AES key size (16, 24 or 32), or the cipher setup
     * fails.
     */
    private static String aesKey = "1111222233334444";

    static String encryptTag = "Discover_Encrypt";

    /**
     * Weakly held, so a collected Activity makes get() return null in the resource-reading
     * methods.
     */
    private static WeakReference<Activity> activityRef;

    /**
     * The aesKey parameter hides the static field, so decryption uses only the key the caller
     * passes in.
     */
    public static String decrypt(String aesKey, String data) throws Exception {

        String decryptedString = "";

        try {

            // the first 16 bytes carry the IV, the rest is the ciphertext
            byte[] dataToDecrypt = Base64.decode(data, Base64.NO_WRAP);
            // For input shorter than 16 bytes, copyOfRange pads the IV with zeros, and the next
            // copy then throws because its start lies past the end; the catch turns that into "".
            byte[] initializationVector = Arrays.copyOfRange(dataToDecrypt, 0, 16);

            byte[] dataToBeDecrypted = Arrays.copyOfRange(dataToDecrypt, initializationVector.length, dataToDecrypt.length);
            AlgorithmParameterSpec iv = new IvParameterSpec(initializationVector);
            SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
            byte[] decryptedData = cipher.doFinal(dataToBeDecrypted);
            // Decoded with the platform default charset, while encrypt encodes plaintext as UTF-8.
            decryptedString = new String(decryptedData);

        } catch (Exception e) {
            // undecryptable input yields an empty string
            decryptedString = "";
        }
        return decryptedString;
    }

    public static String decryptWithPrivateKey(String data) throws Exception {
        KeyStore keystore = KeyStore.getInstance("PKCS12");
        PrivateKey key = null;

        try {

            // A missing or collected activity throws a NullPointerException here, which the catch
            // below absorbs.
            keystore.load(activityRef.get().getResources().openRawResource(R.raw.imobileclientkey), "".toCharArray());
            Enumeration<String> enumerationAll = keystore.aliases();

            String alias = "";
            // The loop keeps only the last alias enumerated, so with several entries the key is
            // taken from the last one.
            while (enumerationAll.hasMoreElements()) {
                alias = enumerationAll.nextElement();
            }
            key = (PrivateKey) keystore.getKey(alias, "".toCharArray());
        } catch (Exception e) {
            // key stays null, so the decryption below fails and returns null
        }

        final Cipher cipher;

        try {

            cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Expects standard Base64 with no line breaks; any decoding or cipher failure returns
            // null rather than throwing.
            byte[] decryptedData = cipher.doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(decryptedData);

        } catch (Exception e) {
            return null;
        }
    }

    public static String encrypt(String dataToEncrypt) {
        String encryptedString = "";
        try {

            byte[] initializationVector = new byte[16];
            // A fresh random IV on each call makes the same plaintext encrypt differently every
            // time.
            new SecureRandom().nextBytes(initializationVector);
            AlgorithmParameterSpec iv = new IvParameterSpec(initializationVector);

            SecretKeySpec keySpec = new SecretKeySpec(aesKey.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
            byte[] data = cipher.doFinal(dataToEncrypt.getBytes("UTF-8"));
            // output is the IV followed by the ciphertext
            byte[] encryptText = new byte[initializationVector.length + data.length];
            System.arraycopy(initializationVector, 0, encryptText, 0, initializationVector.length);
            System.arraycopy(data, 0, encryptText, initializationVector.length, data.length);

            // Example: "hello" is 5 bytes, which pads to one 16-byte block; with the 16-byte IV
            // that is 32 bytes, which Base64 without padding writes as 43 characters.
            encryptedString = java.util.Base64.getEncoder().withoutPadding().encodeToString(encryptText);

        } catch (Exception e) {
            // on failure an empty string is returned
            encryptedString = "";
        }
        return encryptedString;
    }

    /**
     * Unlike the other methods, any failure here, including an unset activity, propagates to the
     * caller. The result is standard Base64 with padding.
     */
    public static String encryptKeyWithCertificate() throws Exception {
        String encryptedKey = "";

        InputStream inStream = activityRef.get().getResources().openRawResource(R.raw.iciciprod);

        CertificateFactory cf = CertificateFactory.getInstance("X509");
        X509Certificate cert = (X509Certificate) cf.generateCertificate(inStream);
        PublicKey key = cert.getPublicKey();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // Encoding to Base64 and straight back returns the same bytes, so the RSA input is
        // aesKey.getBytes() in the platform default charset.
        String s = java.util.Base64.getEncoder().encodeToString(aesKey.getBytes());
        byte[] decode = java.util.Base64.getDecoder().decode(s);
        byte[] encryptedData = cipher.doFinal(decode);
        encryptedKey = java.util.Base64.getEncoder().encodeToString(encryptedData);

        return encryptedKey;
    }

    public static String getAesKey() {
        return aesKey;
    }

    /**
     * Affects later encrypt and encryptKeyWithCertificate calls but not decrypt, which takes its
     * key as an argument.
     */
    public static void setAesKey(String aesKey) {
        CryptoHelper.aesKey = aesKey;
    }

    public static void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }
}
