/*
 * Builds an encrypted request body from a payload string: the text is encrypted under a new AES
 * key with a random IV, that AES key is then run through an RSA cipher holding a public key from a
 * configured certificate, and the three Base64 results go into one JSON object. encrypt drives the
 * sequence: creating an instance loads the public key, encryptData fills the map with IV and
 * cipher text and returns the raw AES key, and wrapKey adds the processed key. Each cipher is
 * driven by reflective calls whose class and method names decodeName builds from a static byte
 * table that initTable fills during class initialisation. Two static counters, flowState and
 * flowCounter, are advanced by fixed offsets modulo 128 at each step and are shared by all calls.
 */
package com.evdelia.hceservice.security;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.evdelia.hceservice.common.CertificateLoader;
import com.evdelia.hceservice.common.ClassResolver;
import com.evdelia.hceservice.common.RequestTag;
import com.evdelia.hceservice.common.config.PropertyReader;

import java.io.IOException;
import java.security.Key;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

/**
 * Encrypts request payloads: the data with a fresh AES key and the AES key
 * with an RSA public key, both Base64 encoded into a JSON object.
 */
public final class PayloadEncryptor {

    public static int tableKey = 0;

    // Branch state updated by the control-flow checks in this class.
    private static int flowState;
    private static int flowCounter;

    // AES key bytes of the last encrypted payload.
    private static byte[] encodedKey;

    // Table read by decodeName.
    private static byte[] table;

    // RSA public key taken from the configured certificate.
    private PublicKey publicKey = null;

    static {
        flowCounter = 1;
        initTable();
        int state = flowState;
        // (s & 0x43) + (s | 0x43) equals s + 0x43, so with flowState still 0 at class load
        // flowCounter becomes 67.
        int sum = (state & 0x43) + (state | 0x43);
        flowCounter = sum % 128;
    }

    /**
     * Instantiate the {@code PayloadEncryptor}.
     */
    public PayloadEncryptor() {
        // Each instance loads the key again, and encrypt creates a new instance per call, so every
        // encryption reloads the certificate.
        publicKey = loadPublicKey();
    }

    /**
     * Runs the given AES key through an RSA cipher set up with the public key
     * and stores the Base64 encoded result under {@code REQUEST_KEY}.
     *
     * @param encryptionKey The AES key bytes.
     * @param jsonObject The map receiving the result.
     */
    private void wrapKey(final byte[] encryptionKey, final HashMap jsonObject) {
        try {
            int state = flowState;
            int masked = state & 0x61;
            // (state & 0x61) + (state ^ 0x61 | state & 0x61) is (state & 0x61) + (state | 0x61),
            // which is state + 97; flowState 10 gives 107.
            int next = masked + (state ^ 0x61 | masked);
            flowCounter = next % 128;

            // RSA cipher.
            Cipher pkCipher;
            PublicKey key;
            try {
                // If the RSA cipher cannot be obtained, the method returns quietly and the map
                // gets no REQUEST_KEY entry.
                pkCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                key = publicKey;
            } catch (Exception e) {
                return;
            }

            int counter = flowCounter;
            int doubled = (counter ^ 0x27 | counter & 0x27) << 1;
            int negated = -(~counter & 0x27 | counter & ~0x27);
            int sum = ((doubled | negated) << 1) - (negated ^ doubled);
            int newState = sum % 128;
            flowState = newState;
            int stateMask = newState & 0x79;
            int stateSum = stateMask + (newState ^ 0x79 | stateMask);
            flowCounter = stateSum % 128;

            try {
                // The array order is int then Key, matching the parameter types looked up on the
                // resolved method: args[0] is the int 1 and args[1] the public key.
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = 1;
                byte nameLength = (byte) -table[5];
                byte nameStart = (byte) (nameLength + 1);
                Class<?> targetClass = Class.forName(decodeName(nameLength, nameStart, nameStart));
                byte[] table = PayloadEncryptor.table;
                targetClass.getMethod(decodeName((byte) (table[7] + 2 - 1), (byte) -table[5], (byte) -table[23]),
                        int.class, Key.class).invoke(pkCipher, args);
            } catch (Throwable e) {
                // Reflective invocation wraps what the target throws, so the cause is rethrown
                // when present; any Exception then ends the method with an early return, while an
                // Error reaches the outer handler and is rethrown.
                try {
                    Throwable target = e.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw e;
                } catch (Exception failure) {
                    return;
                }
            }

            int counter2 = flowCounter;
            int common = counter2 & 0x6b;
            int diff = (counter2 | 0x6b) & ~common;
            int carry = -(-(common << 1));
            int total = (diff & carry) + (diff | carry);
            // diff is counter2 ^ 0x6b and carry is twice counter2 & 0x6b, so total is counter2 +
            // 107.
            flowState = total % 128;

            byte[] map;
            try {
                Object[] args = {encryptionKey};
                byte nameLength = (byte) -table[5];
                int low = nameLength & 1;
                int high = -(-(nameLength ^ 1 | low));
                byte nameStart = (byte) (((low | high) << 1) - (low ^ high));
                Class<?> targetClass = Class.forName(decodeName(nameLength, nameStart, nameStart));
                byte methodLength = (byte) -table[7];
                byte methodStart = (byte) ((methodLength & ~0) + (methodLength | 0xffffffff));
                // The one-argument byte[] method runs on the cipher object prepared just above,
                // and its byte[] result is what gets Base64 encoded.
                map = (byte[]) targetClass.getMethod(decodeName(methodLength, methodStart, methodStart),
                        byte[].class).invoke(pkCipher, args);
            } catch (Throwable e) {
                try {
                    Throwable target = e.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw e;
                } catch (Exception failure) {
                    return;
                }
            }

            try {
                // The Base64 bytes are stored as a String under REQUEST_KEY; when encrypt runs the
                // steps in order, REQUEST_IV and REQUEST_ENC_DATA are already in the map.
                jsonObject.put(RequestTag.REQUEST_KEY.getValue(), new String(new Base64().encode(map)));
            } catch (Exception e) {
                return;
            }

            int state3 = flowState;
            int xor = state3 ^ 0x57;
            // ~-xor equals xor - 1, so result is 2*(state3 | 0x57) minus xor, which is state3 +
            // 87.
            int result = ((state3 & 0x57 | xor) << 1) - ~-xor - 1;
            flowCounter = result % 128;
            if (result % 2 == 0) {
                ((PayloadEncryptor) null).hashCode();
            }
        } catch (Throwable e) {
            // rethrow lets a checked Throwable leave this method unchanged without being declared.
            throw rethrow(e);
        }
    }

    /**
     * Load the RSA public key from the end-to-end encryption certificate
     * configured in credentials.properties.
     *
     * @return Returns the public key, or null when no certificate was loaded.
     */
    private static PublicKey loadPublicKey() {
        try {
            // The parity of flowState + 103 picks the branch; with flowState 0, next is 103, which
            // is odd, so the else branch runs.
            int next = flowState + 103;
            flowCounter = next % 128;

            // Load public key from the certificate.
            Certificate certificate;
            if (next % 2 == 0) {
                Object instance;
                try {
                    // The three arguments reduce to 49, 17519 and 43: View.resolveSize(0, 0)
                    // returns 0, the scroll delay is far below 65536 so shifting it by 16 gives 0,
                    // and a thread priority from -20 to 19 plus 20 stays under 64. checkCardType
                    // is then called statically with no arguments.
                    instance = ((Class) ClassResolver.resolve(View.resolveSize(0, 0) + 49,
                            (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 17519),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 43))
                            .getMethod("checkCardType", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable target = e.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw e;
                }
                Context context;
                try {
                    // getPaymentAppProviderId, called on the instance just returned, supplies the
                    // Context that PropertyReader needs.
                    context = (Context) ((Class) ClassResolver.resolve(49 - View.resolveSize(0, 0),
                            (char) (17519 - ExpandableListView.getPackedPositionType(0L)),
                            Drawable.resolveOpacity(0, 0) + 43)).getMethod("getPaymentAppProviderId", null)
                            .invoke(instance, null);
                } catch (Throwable e) {
                    Throwable target = e.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw e;
                }
                PropertyReader reader = PropertyReader.getInstance(context);
                try {
                    // The END_TO_END_ENCYPTION property in credentials.properties names the
                    // certificate; any of the four listed load failures leaves certificate null,
                    // so the method returns null.
                    certificate = CertificateLoader.loadCertificate(reader.getProperty("END_TO_END_ENCYPTION",
                            "credentials.properties"));
                    ((PayloadEncryptor) null).hashCode();
                } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e) {
                    certificate = null;
                }
            } else {
                Object instance;
                try {
                    // TextUtils.lastIndexOf on an empty string returns -1, so resolveArg is 49,
                    // and a positive elapsedRealtime adds 1 to 17518, giving the same values the
                    // other branch passes.
                    int resolveArg = 48 - TextUtils.lastIndexOf("", '0');
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    instance = ((Class) ClassResolver.resolve(resolveArg,
                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 17518),
                            43 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getMethod("checkCardType", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable target = e.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw e;
                }
                Context context;
                try {
                    // Drawable.resolveOpacity(0, 0), View.MeasureSpec.getMode(0) and the shifted
                    // fade duration are all 0, giving 49, 17519 and 43 again.
                    context = (Context) ((Class) ClassResolver.resolve(49 - Drawable.resolveOpacity(0, 0),
                            (char) (17519 - View.MeasureSpec.getMode(0)),
                            43 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                            .getMethod("getPaymentAppProviderId", null).invoke(instance, null);
                } catch (Throwable e) {
                    Throwable target = e.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw e;
                }
                PropertyReader reader = PropertyReader.getInstance(context);
                try {
                    certificate = CertificateLoader.loadCertificate(reader.getProperty("END_TO_END_ENCYPTION",
                            "credentials.properties"));
                } catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException e) {
                    certificate = null;
                }
            }

            // A null certificate falls through to return null, which leaves the instance's
            // publicKey null.
            if (certificate != null) {
                int counter = flowCounter + 53;
                flowState = counter % 128;
                PublicKey publicKey = certificate.getPublicKey();
                if (counter % 2 != 0) {
                    int fault = 52 / 0;
                }
                return publicKey;
            }

            int state = flowState;
            int masked = state & 0x31;
            // By the same 2*(a|b) minus (a^b) identity, result is flowState + 49.
            int result = ((state ^ 0x31 | masked) << 1) - ((state | 0x31) & ~masked);
            flowCounter = result % 128;
            if (result % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Encrypts the given data with a freshly generated 256-bit AES key in CBC
     * mode and stores the Base64 encoded IV and cipher text in the map.
     *
     * @param keyToEncrypt data to be encrypted.
     * @param jsonObject The map receiving the IV and the encrypted data.
     * @return Returns the encoded AES key, or null on failure.
     */
    private static byte[] encryptData(final String keyToEncrypt, final HashMap jsonObject) {
        try {
            // Encryption key.
            SecretKey secretKey;

            // Initialization vector.
            byte[] initialVector;

            Cipher aesCipher;
            IvParameterSpec ivSpec;
            try {
                // Generate 256 bit key.
                KeyGenerator keyGen = KeyGenerator.getInstance("AES");
                // Each call makes a new 256-bit key; the 16-byte IV below matches the AES block
                // size that CBC mode needs.
                keyGen.init(256);
                secretKey = keyGen.generateKey();

                // Generate IV.
                initialVector = new byte[16];

                // Use SecureRandom to generate a random IV vector.
                SecureRandom random = new SecureRandom();
                // SecureRandom fills all 16 bytes, so every call pairs its fresh key with a fresh
                // IV.
                random.nextBytes(initialVector);

                // Create a cipher for AES in CBC mode with padding.
                aesCipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                ivSpec = new IvParameterSpec(initialVector);
            } catch (Exception e) {
                // A failure here returns null before anything is put in the map.
                return null;
            }

            int next = flowCounter + 101;
            flowState = next % 128;

            try {
                // The arguments are the int 1, the AES key and the IV spec, in the order of the
                // (int, Key, AlgorithmParameterSpec) lookup below.
                Object[] args = new Object[3];
                args[2] = ivSpec;
                args[1] = secretKey;
                args[0] = 1;
                byte nameLength = (byte) -table[5];
                int low = nameLength & 1;
                int high = -(-(nameLength | 1));
                byte nameStart = (byte) (((low | high) << 1) - (low ^ high));
                Class<?> targetClass = Class.forName(decodeName(nameLength, nameStart, nameStart));
                byte[] table = PayloadEncryptor.table;
                targetClass.getMethod(decodeName((byte) (table[7] + 1), (byte) -table[5], (byte) -table[23]),
                        int.class, Key.class, AlgorithmParameterSpec.class).invoke(aesCipher, args);
            } catch (Throwable e) {
                try {
                    Throwable target = e.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw e;
                } catch (Exception failure) {
                    return null;
                }
            }

            byte[] clearText;
            try {
                // getBytes() uses the platform default charset, so the bytes that get encrypted
                // depend on it.
                clearText = keyToEncrypt.getBytes();
            } catch (Exception e) {
                return null;
            }

            int state = flowState;
            int xor = state ^ 0x45;
            int carry = -(-((state & 0x45) << 1));
            // xor plus twice (state & 0x45) equals state + 69.
            int sum = (xor & carry) + (carry | xor);
            flowCounter = sum % 128;

            byte[] encryptedData;
            try {
                Object[] args = {clearText};
                byte nameLength = (byte) -table[5];
                byte nameStart = (byte) ((nameLength ^ 1) + ((nameLength & 1) << 1));
                Class<?> targetClass = Class.forName(decodeName(nameLength, nameStart, nameStart));
                byte methodLength = (byte) -table[7];
                byte methodStart = (byte) (methodLength - 1);
                encryptedData = (byte[]) targetClass.getMethod(decodeName(methodLength, methodStart, methodStart),
                        byte[].class).invoke(aesCipher, args);
            } catch (Throwable e) {
                try {
                    Throwable target = e.getCause();
                    if (target != null) {
                        throw target;
                    }
                    throw e;
                } catch (Exception failure) {
                    return null;
                }
            }

            byte[] keyBytes;
            try {
                // The cipher text is encoded first, then IV and data are put, and the key bytes
                // are read last; a failure partway returns null and can leave entries already in
                // the map.
                String encodedData = new String(new Base64().encode(encryptedData));
                jsonObject.put(RequestTag.REQUEST_IV.getValue(), new String(new Base64().encode(initialVector)));
                jsonObject.put(RequestTag.REQUEST_ENC_DATA.getValue(), encodedData);
                keyBytes = secretKey.getEncoded();
            } catch (Exception e) {
                return null;
            }

            int counter = flowCounter;
            int masked = counter & 0x3d;
            // masked - ~x - 1 equals masked + x, which is counter + 61.
            int result = masked - ~(counter ^ 0x3d | masked) - 1;
            flowState = result % 128;
            if (result % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return keyBytes;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Invokes the encryption process and returns the JSON text of the
     * encrypted data.
     */
    public static String encrypt(final String data) {
        // encryptData has to run before wrapKey because its return value is the AES key that
        // wrapKey processes; that key is also kept in the static encodedKey, which each call
        // overwrites.
        final PayloadEncryptor rsaEncryptor = new PayloadEncryptor();
        final HashMap map = new HashMap();

        // Encrypt the data with AES, then the AES key with RSA.
        rsaEncryptor.wrapKey(encodedKey = encryptData(data, map), map);
        // Entries that a failed step never put in the map are simply absent from the JSON text.
        String result = new JSONObject(map).toString();

        int counter = flowCounter;
        // (counter & 0x27) + (counter | 0x27) equals counter + 39.
        int sum = (counter & 0x27) + (counter | 0x27);
        flowState = sum % 128;
        return result;
    }

    /**
     * Replaces the static table that decodeName reads on every call.
     */
    static void initTable() {
        table = new byte[]{63, -71, 88, -25, -15, -5, -21, -1, -31, 11, -33, 64, -63, -25, -17, -1, -14, -5, 55, -31,
                -48, -17, -2, -7, -23, -21, 31, -45, -15, 3, -21};
        tableKey = 147;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable target) throws T {
        throw (T) target;
    }

    // Builds a string from the table, starting at the given offsets.
    private static String decodeName(byte index0, int index1, int index2) {
        final byte[] pos = table;
        // For a length argument n, count = 3n + 4 bytes are produced; verison starts at 24 -
        // 3*index2 and moves one table entry forward per byte, and each step subtracts that table
        // byte and 10 from the running value.
        int verison = 24 - index2 * 3;
        int count = index0 * 3 + 4;
        int src_pos = index1 + 100;
        byte[] length = new byte[count];
        int index = -1;
        int j = count - 1;
        if (pos == null) {
            src_pos = j - src_pos - 10;
        }
        while (true) {
            index++;
            verison++;
            length[index] = (byte) src_pos;
            if (index == j) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte b to the char (b &
                // 0xff), with no charset involved.
                return new String(length, 0);
            }
            src_pos = src_pos - pos[verison] - 10;
        }
    }
}
