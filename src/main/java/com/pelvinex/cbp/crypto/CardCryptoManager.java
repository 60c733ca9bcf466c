/*
 * Provides one process-wide crypto object that maps key types to key-store aliases and hands
 * encryption, decryption, signing and verification to a single CryptoEngine. getInstance builds
 * the manager once, and initEngine creates the engine reflectively and keeps it in a static field
 * that every engine-backed operation reads, so getInstance must succeed before those operations
 * run. Most operations pass failures to CryptoExceptionHandler and return null, so callers must
 * check for null. Key and certificate lookups go straight to KeyStoreHelper and throw an SDK
 * exception for key types they do not map.
 */
package com.pelvinex.cbp.crypto;

import android.content.Context;

import com.pelvinex.cbp.sdk.ErrorCode2;
import com.pelvinex.cbp.sdk.Logger2;
import com.pelvinex.cbp.sdk.facade.exception.InvalidVersionException;
import com.pelvinex.cbp.sdk.facade.exception.RootDetectException;
import com.pelvinex.cbp.sdk.facade.exception.VisaPaymentSDKException;
import com.pelvinex.cbp.sdk.internal.CryptoProvider;
import com.pelvinex.cbp.sdk.internal.DecryptionType;
import com.pelvinex.cbp.sdk.internal.KeyType;
import com.pelvinex.cbp.sdk.internal.ReflectionHelper;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import lombok.SneakyThrows;

public class CardCryptoManager implements CryptoProvider {

    /**
     * Log tag for this class; inside decryptData the byte[] parameter with the same name hides it.
     */
    private static final String tag = CardCryptoManager.class.getSimpleName();
    /**
     * Set only after initEngine returns, so a failed initialisation leaves it null and the next
     * getInstance call tries again.
     */
    private static volatile CryptoProvider instance = null;
    /**
     * Shared by all instances and operations; it stays null until initEngine succeeds and is not
     * rebuilt once set.
     */
    private static CryptoEngine engine = null;
    /**
     * Twelve zero bytes passed as the IV by verifyData and signWithZeroIv, so every such call uses
     * the same IV.
     */
    static final byte[] zeroIv = new byte[12];

    private CardCryptoManager() {
    }

    /**
     * SneakyThrows lets the rethrown cause or error leave this method even when it is a checked
     * exception that the signature does not declare.
     */
    @SneakyThrows
    private void initEngine(Context context) {
        if (engine == null) {
            try {
                // Creates an instance of the class returned by ReflectionHelper.lookup through its
                // no-argument constructor, so a failure in that constructor or in the class's
                // static initialiser arrives wrapped in another throwable.
                Object engineInstance = ((Class<?>) ReflectionHelper.lookup(20, '\ucd29', 20)).
                        getDeclaredConstructor().newInstance();
                engine = (CryptoEngine) engineInstance;
            }
            catch (Throwable e) {
                try {
                    // Unwraps one level so the catches below can sort the underlying failure; with
                    // no cause, the original throwable is rethrown instead.
                    Throwable cause = e.getCause();
                    /*
                     * Intentional, as if there is no cause, should rethrow just to
                     * propagate the caught exception.
                     */
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (ExceptionInInitializerError | NoClassDefFoundError e1) {
                    // A missing class means the engine cannot be loaded at all, which is reported
                    // as SDK_NOT_USABLE_EXCEPTION.
                    if (e1 instanceof NoClassDefFoundError) {
                        throw new VisaPaymentSDKException(ErrorCode2.SDK_NOT_USABLE_EXCEPTION);
                    }
                    // A static initialiser that failed with a version check or root detection
                    // exception surfaces as that exception itself; any other initialiser error
                    // propagates unchanged.
                    if (e1.getCause() != null) {
                        if (e1.getCause() instanceof InvalidVersionException) {
                            throw (InvalidVersionException) e1.getCause();
                        } else if (e1.getCause() instanceof RootDetectException) {
                            throw (RootDetectException) e1.getCause();
                        }
                    }
                    throw e1;
                } catch (NoSuchAlgorithmException e1) {
                    // A missing algorithm becomes CRYPTO_EXCEPTION carrying the original message;
                    // throwables not caught here propagate as they are.
                    throw new VisaPaymentSDKException(ErrorCode2.CRYPTO_EXCEPTION, e1.getMessage());
                }
            }
        }
    }

    /**
     * Synchronised so only one thread builds the manager and its engine; later calls return the
     * stored instance and ignore the context.
     */
    public static synchronized CryptoProvider getInstance(Context context) {
        if (instance == null) {
            CardCryptoManager crypto = new CardCryptoManager();
            crypto.initEngine(context);
            instance = crypto;
        }
        return instance;
    }
    
    private void logError(Context context, Exception exception) {
        CryptoExceptionHandler.handle(context, exception);
    }

    @Override
    public KeyPair getKeyPair(Context context, KeyType keyType) {
        String alias = null;
        // Maps each supported key type to its alias; any other type, for example SDAR, fails with
        // UNKNOWN_ERROR before the key store is opened.
        switch (keyType) {
            case KTR_VTS:
                alias = "VISA_SDK_KTR_VTS_ALIAS1";
                break;
            case KDID_VTS:
                alias = "VISA_SDK_KDID_VTS_ALIAS1";
                break;
            case KTR_DAS:
                alias = "VISA_SDK_KTR_DAS_ALIAS1";
                break;
            case KDID_DAS:
                alias = "VISA_SDK_KDID_DAS_ALIAS1";
                break;
            default:
                throw new VisaPaymentSDKException(ErrorCode2.UNKNOWN_ERROR);
        }
        return new KeyStoreHelper().loadKeyPair(alias);
    }

    @Override
    public byte[] decryptData(final Context context, byte[] data, byte[] tag, byte[] iv) {
        try {
            // Passes the DAR, SDAR and KTR_VTS aliases together so the engine can choose its keys;
            // any exception, checked or runtime, is logged and turned into null.
            return engine.decryptData(context, data,
                    "VISA_SDK_DAR_ALIAS1",
                    "VISA_SDK_SDAR_ALIAS1",
                    "VISA_SDK_KTR_VTS_ALIAS1",
                    tag, iv);
        } catch (Exception e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] encryptWithDarAlias(final Context context, byte[] data) {
        return encryptData(context, data, "VISA_SDK_DAR_ALIAS1");
    }

    @Override
    public byte[] signData(final Context context, byte[] data, byte[] hdbak,
                             byte[] tag, byte[] iv) {
        try {
            // Only the listed checked key-store and cipher exceptions become null; runtime
            // exceptions reach the caller.
            return engine.signData(context, data, hdbak, "VISA_SDK_SDAR_ALIAS1",
                    tag, iv);
        } catch (IOException | CertificateException | NoSuchAlgorithmException |
                InvalidKeyException | UnrecoverableEntryException |
                InvalidAlgorithmParameterException | NoSuchPaddingException |
                BadPaddingException | KeyStoreException | IllegalBlockSizeException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] verifyData(final Context context, byte[] data, byte[] hdbak, byte[] tag,
                               byte[] deviceInfo, byte[] version, byte[] signBak,
                               String uid, byte[] signature, byte[] encryptedTag) {
        try {
            // Verifies with the SDAR alias and the fixed zeroIv; as in signData, only the listed
            // checked exceptions are turned into null.
            return engine.verifyData(context,
                    "VISA_SDK_SDAR_ALIAS1", data, hdbak,
                    tag, deviceInfo, zeroIv, signBak, uid, signature, encryptedTag);
        } catch (IOException | CertificateException | NoSuchAlgorithmException |
                InvalidKeyException | UnrecoverableEntryException |
                InvalidAlgorithmParameterException | NoSuchPaddingException |
                BadPaddingException | KeyStoreException | IllegalBlockSizeException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] decryptByType(final Context context, byte[] data, DecryptionType type) {
        byte[] decrypted = null;
        try {
            // Only DAR is handled; any other type takes the default branch and returns null
            // without logging, so a null result alone does not tell a failure from an unsupported
            // type.
            switch (type) {
                case DAR:
                    decrypted = engine.decryptWithAlias(context,
                            "VISA_SDK_DAR_ALIAS1", data);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            logError(context, e);
        }
        return decrypted;
    }

    @Override
    public byte[] getPublicKeyEncoded(final Context context, KeyType keyType)
            throws CertificateException, UnrecoverableEntryException,
            NoSuchAlgorithmException, KeyStoreException, IOException {
        String alias;
        // Only SDAR and DAR map to certificates here; key-store exceptions are declared and left
        // to the caller, not logged.
        switch (keyType) {
            case SDAR:
                alias = "VISA_SDK_SDAR_ALIAS1";
                break;
            case DAR:
                alias = "VISA_SDK_DAR_ALIAS1";
                break;
            default:
                throw new VisaPaymentSDKException(ErrorCode2.UNKNOWN_ERROR);
        }
        return new KeyStoreHelper().loadCertificate(alias).getEncoded();
    }

    @Override
    public String getVersion() {
        return null;
    }

    @Override
    public List<String[]> listKeyInfo(final Context context) {
        try {
            // Returns the engine's key listing unchanged, or null if any exception occurs.
            return engine.listKeys(context);
        } catch (Exception e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] encryptString(final Context context, String string) {
        try {
            // The string is encoded as UTF-8 before encryption; a null string raises
            // NullPointerException, which is not in the catch list and so reaches the caller.
            return engine.encryptBytes(context, string.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | CertificateException | NoSuchAlgorithmException |
                InvalidKeyException | UnrecoverableEntryException |
                InvalidAlgorithmParameterException | NoSuchPaddingException |
                BadPaddingException | KeyStoreException | IllegalBlockSizeException e) {
            logError(context, e);
            return null;
        }
    }

    @Override
    public byte[] encryptData(final Context context, byte[] data, String type) {
        byte[] encrypted = null;
        try {
            // The type argument is used as the key-store alias itself; encryptWithDarAlias arrives
            // here with the DAR alias, and any exception gives null.
            Logger2.log(tag, "SS_KEY calling from encryptData");
            encrypted = engine.encryptWithAlias(context, type, data);
        } catch (Exception e) {
            logError(context, e);
        }
        return encrypted;
    }

    @Override
    public byte[] signWithZeroIv(final Context context, byte[] encodedString, byte[] hdbak,
                           byte[] signingInfo, byte[] dAHash) {
        try {
            // Signs with the SDAR alias and the fixed zeroIv; runtime exceptions outside the
            // listed checked types propagate.
            return engine.signWithAlias(context, encodedString, hdbak, zeroIv,
                    "VISA_SDK_SDAR_ALIAS1", signingInfo, dAHash);
        } catch (IOException | CertificateException | NoSuchAlgorithmException |
                InvalidKeyException | UnrecoverableEntryException |
                InvalidAlgorithmParameterException | NoSuchPaddingException |
                BadPaddingException | KeyStoreException | IllegalBlockSizeException e) {
            logError(context, e);
            return null;
        }
    }
    

}
