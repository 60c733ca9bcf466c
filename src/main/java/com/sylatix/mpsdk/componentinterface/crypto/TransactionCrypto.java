/*
 * Computes the cryptograms of a payment from keys that stay encrypted under the local DEK. A
 * session key is derived from a single use key together with the PIN provider, and then the MD and
 * UMD keys feed either the Generate AC or the Compute CC cryptogram pair. It also signs dynamic
 * application data with the ICC key and offers SHA-1 and SHA-256 hashes.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

import java.security.GeneralSecurityException;

/**
 * Crypto of a payment transaction: session keys from single use keys, the MD/UMD cryptograms, signed
 * dynamic application data and hashes.
 */
public interface TransactionCrypto {
    /**
     * The MD and UMD cryptograms computed for one transaction.
     */
    interface TransactionCryptograms {
        byte[] getMdCryptogram();

        byte[] getUmdCryptogram();
    }

    LocalDekEncryptedData deriveSessionKeyFromSingleUseKey(PinDataProvider pinDataProvider,
                                                           LocalDekEncryptedData singleUseKey)
            throws GeneralSecurityException;

    /**
     * Declares no checked exception, unlike the other key operations here.
     */
    LocalDekEncryptedData encryptSessionKey(byte[] sessionKey);

    TransactionCryptograms buildGenerateAcCryptograms(byte[] transactionData, LocalDekEncryptedData mdKey,
                                                      LocalDekEncryptedData umdKey) throws GeneralSecurityException;

    TransactionCryptograms buildComputeCcCryptograms(byte[] transactionData, LocalDekEncryptedData mdKey,
                                                     LocalDekEncryptedData umdKey) throws GeneralSecurityException;

    byte[] buildSignedDynamicApplicationData(byte[] algorithmIdentifier, byte[] certificateFormat,
                                             byte[] hashIndicator, byte[] data, LocalDekEncryptedData iccKey)
            throws GeneralSecurityException;

    int initIccKey(LocalDekEncryptedData iccKey) throws GeneralSecurityException;

    byte[] sha1(byte[] data);

    byte[] sha256(byte[] data);
}
