/*
 * Builds a hybrid-encrypted payload. encryptRandomKeyWithRsa creates a random 16-digit session
 * key, stores it in randomKey and returns it RSA-encrypted under the public key of a bundled X.509
 * certificate. encryptAesWithRandomKey then AES-CBC encrypts data with that key and a fresh
 * 16-digit IV. Order matters: while randomKey is still empty, SecretKeySpec rejects the
 * zero-length key and encryption returns an empty string.
 */
package com.velviria.icici.bank.imobile.utils;

import android.util.Base64;

import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.R;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoHelper {
    private String randomKey = "";
    String providerName = "iPayIdirect";

    /**
     * Returns a new array of length a.length + b.length holding a's bytes followed by b's.
     */
    public static byte[] concatBytes(byte[] a, byte[] b) {
        return ByteBuffer.allocate(a.length + b.length)
                .put(a)
                .put(b)
                .array();
    }

    /**
     * Scales a secure random double in [0,1) by 10^14 to get up to 14 digits, zero-pads them to 14
     * and prefixes "52". For example 0.0000123 gives 1230000000, formatted as 00001230000000,
     * returning 5200001230000000. The decimal string is therefore always 16 ASCII characters,
     * which lets it serve directly as a 16-byte AES key or IV.
     */
    public long generateRandomId() {
        double id = new SecureRandom().nextDouble() * 1E14;
        long random14DigitId = (long) id;

        String str = String.format("%014d", random14DigitId);

        String s = String.valueOf(52) + str;

        return Long.valueOf(s);
    }

    /**
     * The output is the Base64 of the 16 IV bytes followed by the ciphertext, so a receiver splits
     * off the first 16 decoded bytes as the IV. Any exception is printed and leaves the empty
     * string as the result.
     */
    public String encryptAesWithRandomKey(String data) {
        String keyValue = "Data to be encrypted " + data;
        String iv = String.valueOf(generateRandomId());
        String ivEnc = "IV:ENCY " + iv;
        Cipher cipher = null;
        String encrypted = "";
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec skeySpec = new SecretKeySpec(randomKey.getBytes("UTF-8"), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes("UTF-8"));

            byte[] ivBytes = iv.getBytes("UTF-8");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] encryptionBytes = cipher.doFinal(data.getBytes("UTF-8"));
            byte[] encryptionBytesWithIV = CryptoHelper.concatBytes(ivBytes,encryptionBytes);
            encrypted = Base64.encodeToString(encryptionBytesWithIV, Base64.NO_WRAP);
            encrypted=encrypted.replaceAll("/\\r|\\n/g","");

        } catch (Exception e) {
            e.printStackTrace();
        }

        String ivEncenc = "IV + Encrypted Data " + encrypted;
        return encrypted;
    }

    /**
     * Replaces randomKey on every call, so data encrypted afterwards matches only the key returned
     * by the latest call; the 16-byte key fits easily within a PKCS#1 v1.5 block.
     */
    public String encryptRandomKeyWithRsa() throws Exception {
        randomKey = String.valueOf(generateRandomId());
        String randomNumberLog ="RandomNumber is " + randomKey;

        InputStream inputStream = IMOBILE.getAppContext().getResources().openRawResource(R.raw.imobilepay_server_public);
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate cert = (X509Certificate) cf.generateCertificate(inputStream);
        PublicKey publicKey = cert.getPublicKey();
        String pub = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);

        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        String encryptedKey = Base64.encodeToString(cipher.doFinal(randomKey.getBytes("UTF-8")), Base64.NO_WRAP);
        String encryptedKeyLog="Encrypted Key " + encryptedKey;
        return encryptedKey;
    }
}
