/*
 * Native module for React Native that performs hybrid encryption: the payload is encrypted with
 * AES in CBC mode, and the AES key is encrypted with RSA using PKCS#1 v1.5 padding. encrypt runs
 * encryptSymm with a fixed key and IV, passes the key to encryptAsymm under the embedded public
 * key, and resolves a map holding both results. decrypt runs the reverse path: decryptAsymm
 * recovers the AES key with PRIVATE_KEY, and decryptSymm then uses that key. The four helpers
 * catch every exception, print it and return null, so a helper failure shows up as a null field in
 * a resolved map, not as a rejection.
 */
package com.lanvavan;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionModule extends ReactContextBaseJavaModule {
    /**
     * Used for both directions of the RSA step; PKCS#1 v1.5 padding matches the NONE that encrypt
     * reports under oaepHashingAlgorithm.
     */
    static String ASYMM_CIPHER = "RSA/ECB/PKCS1Padding";
    static String KEYSTORE_INSTANCE = "PKCS12";
    /**
     * Read by decrypt as a base64 string of a PKCS#8 encoded RSA private key; if it does not
     * decode to one, decryptAsymm returns null.
     */
    static String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    /**
     * Base64 of an X.509 encoded RSA public key, decoded again on every encryptAsymm call.
     */
    static String PUBLIC_KEY = "MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEAprl0BADTNZIu9Y30AaCpfNFYci/680aZijROiG10mIHGbjwWa4ICtcyE8fBlCuMqVxM648ARem7kW2uaCGChewR9uwV7aeGrvPICWo1ffRpTIQzD0ulIuKzs/4/RlbK6iN2iXeCXHM1SofDdECW8+qKfQ0syPyYIHvfmue7gwnG3C3Zj4WAUlKn9ilDZc8LsLd7JX2AQZlfl6STItjE+sb2pX9ZKig87L9tvgIx+iJgVYSpax+fHVzxhyoIbJ3obq5OxiWu+dI5pfGCpBbGDorCqHdWbJge43hvwl0AESAdjPCyPtkIa1igF7AeYIIOGC5e11umMn5LVXe29hQCzec52XNAT/bZ/Re6Y873y/wRIVR5+InT9G8pyAcbaGfNYw/CDQ2XKHU/hiRz1xcXZ0JphthA0EAEmKe82Qbevgd/dM5b2silptuGUIj25BRf7tuQxwhX7wx62REYr3nxWFhAcF5aBEMsLR1hf9s6Q/DnOzVZurvqCOfmNxLcnFcqEPNrFL2o4qNETpAvEv3/K0qOR69eXRidHbpitQutCWGz6VQNVpERwzvPIuRIo7PuvWVLSGpnWsYkkkAgsrgYvP/CRLI2jHhZ7tsojdK66M+AI9tHH8pwEm35GB62aeTqU/COVYUSkxfsYThNxfUwzsDI25MnU+aNe2qZb9D3cYeUCAwEAAQ==";

    /**
     * PKCS5 padding always adds 1 to 16 bytes, so the ciphertext is the payload length rounded up
     * to the next multiple of 16: a 5-byte payload gives 16 bytes, and a 16-byte payload gives 32.
     */
    static String SYMM_CIPHER = "AES/CBC/PKCS5PADDING";

    /**
     * Returns the RSA plaintext as a String in the platform default charset. decrypt then uses
     * that String's UTF-8 bytes as the AES key, so the plaintext must itself be a key of 16, 24 or
     * 32 bytes.
     */
    public static String decryptAsymm(String b64EncryptedMsg,String privateKey){
        try{
            // The basic Base64 decoder rejects line breaks and PEM header lines, so the key must
            // be one unbroken base64 string.
            byte[] privateKeyBytes = Base64.getDecoder().decode(privateKey.getBytes("utf-8"));
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PrivateKey pk = keyFactory.generatePrivate(keySpec);
            Cipher cipher = Cipher.getInstance(ASYMM_CIPHER);
            byte[] cipherText = Base64.getDecoder().decode(b64EncryptedMsg);
            cipher.init(Cipher.DECRYPT_MODE,pk);
            byte[] plainText = cipher.doFinal(cipherText);
            return new String(plainText);
        } catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Expects value as base64 of the layout that encryptSymm produces; the UTF-8 bytes of key must
     * be 16, 24 or 32 long for AES.
     */
    public static String decryptSymm(final String key, final String value){
        try{
            // the first 16 bytes hold the IV, the rest is the ciphertext
            byte[] valueBytes = Base64.getDecoder().decode(value.getBytes());
            // For input shorter than 16 bytes, this pads the IV with zeros. The next copy then
            // throws because its start is past its end, and the method returns null.
            byte [] iv = Arrays.copyOfRange(valueBytes, 0, 16);
            byte [] cipherText = Arrays.copyOfRange(valueBytes ,iv.length,valueBytes.length);

            IvParameterSpec ivspec = new IvParameterSpec(iv);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance(SYMM_CIPHER);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivspec);

            // doFinal checks the PKCS5 padding, so a wrong key or IV usually fails here and the
            // method returns null.
            byte[] original = cipher.doFinal(cipherText);
            return new String(original);
        } catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    @ReactMethod
    public void decrypt(String encryptedPayload, String encryptedSymmetricKey, Promise promise){
        try{
            // If the RSA step fails, symmetricKey is null and decryptSymm also returns null, so
            // the promise still resolves.
            String symmetricKey=decryptAsymm(encryptedSymmetricKey, PRIVATE_KEY);
            String decryptedPayload=decryptSymm(symmetricKey, encryptedPayload);

            WritableMap map = Arguments.createMap();
            map.putString("decryptedPayload",decryptedPayload);
            promise.resolve(map);
        } catch (Exception ex){
            // Reached only when something in this method itself throws, not when a helper fails.
            promise.reject("DECRYPTION_FAILED", "Decryption Failed");
        }
    }

    @ReactMethod
    public void encrypt(String payload, Promise promise) {
        try{
            // Both strings are 16 ASCII characters, which give 16 UTF-8 bytes: an AES-128 key and
            // an IV of one AES block.
            String symmetricKey="qqqqwwww11112222";
            String initializationVector="aaaabbbbccccdddd";
            String encryptedPayload=encryptSymm(symmetricKey,initializationVector,payload);
            // encryptAsymm base64-decodes its argument, so this round trip makes the RSA input
            // exactly the 16 raw key bytes.
            String symmetricKeyBase64=Base64.getEncoder().encodeToString(symmetricKey.getBytes());
            String encryptedSymmetricKey=encryptAsymm(symmetricKeyBase64);

            WritableMap map = Arguments.createMap();
            // This method sets these fields to empty strings; only encryptedKey and encryptedData
            // carry results.
            map.putString("requestId", "");
            map.putString("service", "");
            map.putString("encryptedKey", encryptedSymmetricKey);
            map.putString("oaepHashingAlgorithm", "NONE");
            map.putString("encryptedData", encryptedPayload);
            map.putString("clientInfo", "");
            map.putString("optionalParam", "");

            promise.resolve(map);
        } catch (Exception ex){
            promise.reject("ENCRYPTION_FAILED", "Encryption Failed");
        }
    }

    /**
     * Takes base64 rather than raw text and decodes it before RSA encryption; input that is not
     * valid base64 makes the method return null.
     */
    public String encryptAsymm(String b64Msg){
        try {
            byte[] publicKeyBytes = Base64.getDecoder().decode(PUBLIC_KEY);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pk = keyFactory.generatePublic(keySpec);

            byte[] msgBytes =Base64.getDecoder().decode(b64Msg);
            Cipher cipher = Cipher.getInstance(ASYMM_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, pk);
            byte[] encrypted = cipher.doFinal(msgBytes);

            return Base64.getEncoder().encodeToString(encrypted);
        } catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * initVector must be 16 bytes in UTF-8, or cipher.init rejects it and the method returns null.
     */
    public String encryptSymm(String key, String initVector, String value){
        try{
            byte [] iv = initVector.getBytes("UTF-8");
            IvParameterSpec ivspec = new IvParameterSpec(iv);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance(SYMM_CIPHER);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivspec);
            // value is encoded in the platform default charset, which matches the new String call
            // in decryptSymm on the same platform.
            byte[] encrypted = cipher.doFinal(value.getBytes());

            // output is the IV followed by the ciphertext
            byte[] encryptedIVAndText = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, encryptedIVAndText,0, iv.length);
            System.arraycopy(encrypted, 0, encryptedIVAndText, iv.length, encrypted.length);

            // For a 5-byte payload, 16 IV bytes plus 16 ciphertext bytes give 32 bytes, which
            // encode to 44 base64 characters.
            return Base64.getEncoder().encodeToString(encryptedIVAndText);

        } catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name, not under the class name.
        return "Encryptor";
    }
}
