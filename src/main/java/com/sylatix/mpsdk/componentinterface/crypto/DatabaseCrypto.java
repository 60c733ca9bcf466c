package com.sylatix.mpsdk.componentinterface.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;

import java.security.GeneralSecurityException;

/**
 * Crypto the card database uses: encryption of stored values and the MACs that guard them against tampering.
 */
public interface DatabaseCrypto {
    EncryptedData encryptDataForStorage(byte[] data) throws GeneralSecurityException;

    byte[] unencryptStoredDataForUse(DstDekEncryptedData data) throws GeneralSecurityException;

    byte[] generateMac(byte[] data) throws GeneralSecurityException;

    byte[] generateMac(byte[] macKey, byte[] data) throws GeneralSecurityException;
}
