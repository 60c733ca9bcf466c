/*
 * Runs a fingerprint check through Android's FingerprintManager, tied to an AES key that is
 * generated in the Android Keystore and requires user authentication. A caller gets an instance
 * from create and then calls authenticate. That call checks the sensor and enrolments, generates
 * the key, and initialises an AES/CBC/PKCS7 encryption cipher. It then wraps the cipher in a
 * CryptoObject and starts listening; cancelListening stops it. Results reach the caller through
 * AuthCallback2.onAuthResult as the strings "failed" or "success". The FingerprintManager sits in
 * a static field that only the constructor sets, so the static isHardwareAvailable depends on an
 * instance having been built first.
 */
package com.velviria.icici.bank.imobile.auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class FingerprintAuthenticator {

    /**
     * The alias is generated once when the class loads. Every instance in the process shares it,
     * each createKey call generates a key under that same alias, and a new process gets a new
     * alias.
     */
    private static final String keyName = UUID.randomUUID().toString();

    private AuthCallback2 callback;
    private CancellationSignal cancellationSignal;
    private Cipher cipher;
    /**
     * Reset at the start of each authenticate and raised only by onAuthenticationHelp; it is used
     * for logging.
     */
    private int failedAttempts = 0;
    private KeyStore keyStore;
    private Context context;


    /**
     * Holds the IV chosen by the authenticated cipher; set only in onAuthenticationSucceeded.
     */
    byte[] iv;
    /**
     * Static, so every instance shares the manager set by the most recently constructed one; it
     * stays null below API 23.
     */
    static FingerprintManager fingerprintManager;

    /**
     * Passed to setUserAuthenticationValidityDurationSeconds; -1 means each use of the key needs
     * its own fingerprint authentication rather than a time window.
     */
    int validitySeconds = -1;


    /**
     * Private; instances come only from create, which rejects a null context or callback.
     */
    private FingerprintAuthenticator(Context context, AuthCallback2 authCallbackListener) {
        this.callback = authCallbackListener;
        this.context = context;

        if (isSupported()) {
            fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    /* from API 23 */
    private boolean isFingerprintAvailable(Context context) {
        // Returns false below API 23, when the hardware is not detected, or when no fingerprints
        // are enrolled; a null manager falls through to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (fingerprintManager != null && !fingerprintManager.isHardwareDetected()) {
                return false;
            }
            if (fingerprintManager == null || fingerprintManager.hasEnrolledFingerprints()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    /* from API 23 */
    private boolean initCipher() {
        // A fresh key is generated on every call, so each authenticate works with a newly created
        // key; a failure is reported through the callback before returning false.
        if (!createKey()) {
            callback.onAuthResult("failed");
            return false;
        }
        try {
            // Mode and padding must match the CBC block mode and PKCS7 padding the key was
            // generated with, or init rejects the key.
            cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            callback.onAuthResult("failed");
            return false;
        }
        try {
            // An AndroidKeyStore instance must be loaded before getKey; null means there is no
            // input stream to read.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(keyName, null);


            // No IV is supplied, so in encrypt mode the cipher picks its own, which is later read
            // back with getIV.
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            callback.onAuthResult("failed");
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            callback.onAuthResult("failed");
            return false;
        }
    }

    /**
     * Creates a symmetric key in the Android Key Store which can only be used after the user has
     * authenticated with fingerprint.
     */
    /* from API 23 */
    private boolean createKey() {
        KeyGenerator keyGenerator;
        // Cleared first so a failure here leaves no store from an earlier call.
        keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");

            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException e) {

            return false;
        } catch (NoSuchProviderException | KeyStoreException e) {
            return false;
        }

        try {
            keyStore.load(null);
            // setInvalidatedByBiometricEnrollment exists only from API 24; the older branch builds
            // the same spec without it.
            if (Build.VERSION.SDK_INT >= 24) {
                keyGenerator.init(new
                        KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setInvalidatedByBiometricEnrollment(true)
                        .setUserAuthenticationValidityDurationSeconds(validitySeconds)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
            } else {
                keyGenerator.init(new
                        KeyGenParameterSpec.Builder(keyName,
                        KeyProperties.PURPOSE_ENCRYPT |
                                KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setUserAuthenticationValidityDurationSeconds(validitySeconds)
                        .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
            }
            // Stores the key in the Android Keystore under keyName, replacing any key under that
            // alias.
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException
                | InvalidAlgorithmParameterException | CertificateException | IOException exc) {
            return false;
        }
        return true;
    }

    /* from API 23 */
    private FingerprintManager.CryptoObject createCryptoObject() {
        if (initCipher()) {
            return new FingerprintManager.CryptoObject(cipher);
        } else {
            return null;
        }
    }

    /**
     * Factory that fails fast with IllegalArgumentException on a null context or callback, before
     * the constructor touches either.
     */
    public static FingerprintAuthenticator create(Context context, AuthCallback2 callback) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        } else if (callback == null) {
            throw new IllegalArgumentException("FingerPrintAuthCallback cannot be null.");
        } else {
            return new FingerprintAuthenticator(context, callback);
        }
    }

    /**
     * Answers from the static manager, so it returns false until some instance has been
     * constructed on API 23 or later.
     */
    public static boolean isHardwareAvailable(Context context) {
        if (!isSupported()) {
            return false;
        } else {
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                return true;
            }

            return false;
        }
    }

    /**
     * API 23 is the first release with FingerprintManager and KeyGenParameterSpec.
     */
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 23;
    }

    /**
     * Reads the shared static manager; returns false when it is null or on older releases.
     */
    public boolean hasEnrolledFingerprints(Context context) {
        if (!isSupported()) {
            return false;
        } else {
            if (fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints()) {
                return true;
            }

            return false;
        }
    }

    public void authenticate() {
        LogUtils2.logDebug("Start Auth");
        // Counter starts at zero for each new listening session.
        failedAttempts = 0;
        if (!isFingerprintAvailable(context)) {
            LogUtils2.logDebug("FP availability in device failed");
            callback.onAuthResult("failed");
            return;
        }
        // Builds a new key and cipher each time; the anonymous callback below compares against
        // this cipher.
        final FingerprintManager.CryptoObject cryptoObject = createCryptoObject();
        if (cryptoObject == null) {
            LogUtils2.logDebug("FP availability Crypto object null");
            callback.onAuthResult("failed");
            return;
        }
        // A new signal per session means cancelListening only stops the most recent one.
        cancellationSignal = new CancellationSignal();
        if (fingerprintManager != null) {
            LogUtils2.logDebug("FP authentication started");
            // Flags are 0, and the null handler delivers callbacks on the main looper.
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                // Errors, including the one raised by cancellation, are only logged; the callback
                // receives nothing.
                public void onAuthenticationError(int errorCode, CharSequence errString) {
                    LogUtils2.logDebug("onAuthenticationError errString" + errString);
                }

                // Fires for each unrecognised finger while the sensor keeps listening, so a caller
                // can receive several "failed" results before a "success".
                public void onAuthenticationFailed() {
                    LogUtils2.logDebug("FP onAuthenticationFailed");
                    callback.onAuthResult("failed");
                }

                // Help hints such as a partial or dirty scan do not end the session; they only
                // bump the counter.
                public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                    failedAttempts++;
                    LogUtils2.logDebug("onAuthenticationHelp count=" + failedAttempts + " helpString=" + helpString);
                }

                public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                    // The reference check drops a result whose cipher is not the current field,
                    // for example after authenticate has been called again and replaced the
                    // cipher; such results are ignored without calling back.
                    if (result == null || result.getCryptoObject() == null || cryptoObject == null || cryptoObject.getCipher() == null || cryptoObject.getCipher() != cipher) {
                        LogUtils2.logDebug("FP onAuthenticationSucceeded called but cipher not matched");
                        return;
                    }

                    // The IV is taken from the cipher returned by the framework, which the check
                    // above proved is the current one.
                    iv = result.getCryptoObject().getCipher().getIV();
                    callback.onAuthResult("success");
                }
            }, (Handler) null);
        }
    }


    /**
     * Nulling the signal after cancel makes repeated calls no-ops until the next authenticate.
     */
    public void cancelListening() {
        if (cancellationSignal != null) {
            LogUtils2.logDebug("cancelTouchIdListener canceled");
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }


}
