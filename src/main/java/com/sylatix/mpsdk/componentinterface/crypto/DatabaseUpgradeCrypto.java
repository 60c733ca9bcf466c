package com.sylatix.mpsdk.componentinterface.crypto;

/** Crypto a database upgrade uses to re-protect old records (members are added as their callers come into the build). */
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

import java.security.GeneralSecurityException;

public interface DatabaseUpgradeCrypto {
    /** Encrypts data under the device's local data-encryption key. */
    LocalDekEncryptedData encryptDataUsingLocalDekKey(byte[] data) throws GeneralSecurityException;
}
