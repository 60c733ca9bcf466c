/*
 * Runs the same hybrid encryption as CryptoHelper against a different bundled certificate and adds
 * decryption. Two AES decryptors handle Base64 payloads whose first 16 bytes are the IV, and an
 * RSA decryptor uses a private key loaded from a bundled PKCS#12 keystore. randomKey is public
 * shared state: encryptRandomKeyWithRsa sets it and encryptAesWithRandomKey reads it, so the RSA
 * step must run first. The AES decryptors use the key string's default-charset bytes directly, so
 * the key must encode to 16, 24 or 32 bytes.
 */
package com.velviria.icici.bank.imobile.utils;

import android.util.Base64;
import android.util.Log;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Enumeration;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.jce.provider.BouncyCastleProvider;

public class CryptoManager {
    public String randomKey = "";

    public static byte[] concatBytes(byte[] a, byte[] b) {
        return ByteBuffer.allocate(a.length + b.length)
                .put(a)
                .put(b)
                .array();
    }

    /**
     * Returns bytes from index from inclusive to index to exclusive; Arrays.copyOfRange throws if
     * from exceeds the source length and zero-fills if to does.
     */
    public byte[] copyByteRange(byte[] source, int from, int to){
        return Arrays.copyOfRange(source, from, to);
    }

    public long generateRandomId() {
        double id = new SecureRandom().nextDouble() * 1E14;
        long random14DigitId = (long) id;

        String str = String.format("%014d", random14DigitId);

        String s = String.valueOf(52) + str;

        return Long.valueOf(s);
    }

    /**
     * Rebuilds the IV by turning the first 16 decoded bytes into a String and back with the
     * default charset. That round trip keeps the same 16 bytes only when they are ASCII, as the
     * digit IVs from encryptAesWithRandomKey are. Input decoding to fewer than 16 bytes throws.
     */
    public String decryptAesBase64 (String key, String encryptedData) throws Exception{
        byte[] dataIV = Base64.decode(encryptedData, Base64.NO_WRAP);

        String iv = new String(dataIV,0,16);
        byte[] useData = copyByteRange(dataIV,16,dataIV.length);

        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec,ivParameterSpec);
        byte[] decoded = cipher.doFinal(useData);
        return new String (decoded);
    }

    /**
     * Uses the same IV-then-ciphertext layout as decryptAesBase64 but takes the first 16 bytes
     * directly as the IV, so any binary IV works.
     */
    public String decryptAesIvPrefixed (String key, String encryptedData) throws Exception{
        byte[] dataIV = Base64.decode(encryptedData, Base64.DEFAULT);

        byte[] iv = copyByteRange(dataIV,0,16);
        byte[] useData = copyByteRange(dataIV,16,dataIV.length);

        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec,ivParameterSpec);
        byte[] decoded = cipher.doFinal(useData);
        return new String (decoded);
    }

    /**
     * Takes the private key stored under the last enumerated alias and RSA-PKCS1 decrypts the
     * Base64 input, returning it as a default-charset string. A failure while loading the key
     * leaves privateKey null, which makes cipher.init throw in the second block. Exceptions in
     * both blocks are swallowed.
     */
    public String decryptRsaWithPrivateKey(String encryptedSessionId) throws Exception {
        KeyStore keyStorePKCS12  =  KeyStore.getInstance("PKCS12", new BouncyCastleProvider());
        PrivateKey privateKey = null;
        try {
            keyStorePKCS12.load(IMOBILE.getAppContext().getResources().openRawResource(R.raw.android_icici_pk_prod),
                    "123456".toCharArray());
        // The last alias in the keystore holds the private key
        String aliasKey = "";
        Enumeration aliases = keyStorePKCS12.aliases();
        while(aliases.hasMoreElements()) {
            aliasKey = (String) aliases.nextElement();
        }

        privateKey = (PrivateKey) keyStorePKCS12.getKey(aliasKey, "123456".toCharArray());
        } catch (Exception e) {

        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] decodedMsg = Base64.decode(encryptedSessionId, Base64.NO_WRAP);
            byte[] decryptedBytes = cipher.doFinal(decodedMsg);
            String sessionJson = new String(decryptedBytes);
            return sessionJson;
        } catch (Exception e) {

        }
        // A null result means either the key could not be loaded or the decryption failed.
        return null;
    }

    /**
     * Produces the same IV-prefixed Base64 layout as CryptoHelper, which decryptAesBase64 can read
     * back; failures are logged through LogUtils2 and yield an empty string.
     */
    public String encryptAesWithRandomKey(String data) {
        String iv = String.valueOf(generateRandomId());
        Cipher cipher = null;
        String encrypted = "";
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(randomKey.getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

            byte[] ivBytes = iv.getBytes("UTF-8");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] encryptionBytes = cipher.doFinal(data.getBytes("UTF-8"));
            byte[] encryptionBytesWithIV = CryptoManager.concatBytes(ivBytes,encryptionBytes);
            encrypted = Base64.encodeToString(encryptionBytesWithIV, Base64.NO_WRAP);
            encrypted=encrypted.replaceAll("/\\r|\\n/g","");

        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
        }

        return encrypted;
    }

    /**
     * Sets a new randomKey on each call and returns it encrypted under the public key of the
     * prime_ctl certificate resource.
     */
    public String encryptRandomKeyWithRsa() throws Exception {
        randomKey = String.valueOf(generateRandomId());

        InputStream inputStream = IMOBILE.getAppContext().getResources().openRawResource(R.raw.prime_ctl);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate cert = (X509Certificate) cf.generateCertificate(inputStream);
        PublicKey publicKey = cert.getPublicKey();
        String pub = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        String encryptedKey = Base64.encodeToString(cipher.doFinal(randomKey.getBytes("UTF-8")), Base64.NO_WRAP);

        return encryptedKey;
    }
}
