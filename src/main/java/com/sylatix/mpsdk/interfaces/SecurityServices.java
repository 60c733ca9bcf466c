package com.sylatix.mpsdk.interfaces;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletDataCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedMobileKeys;
import java.security.GeneralSecurityException;

/**
 * The SDK's security services: the crypto APIs, key rollover and wiping of crypto parameters.
 */
public interface SecurityServices extends WalletSecurityServices {
    DatabaseCrypto getDatabaseCryptoApi();

    RemoteManagementCrypto getRemoteManagementCryptoApi();

    RMKekEncryptedMobileKeys getRemoteManagementKeysForMobileKeySetId(String mobileKeySetId) throws GeneralSecurityException;

    TransactionCrypto getTransactionCryptoApi();

    WalletDataCrypto getWalletCryptoApi();

    void rolloverDatabaseStorageKeys();

    void rolloverLocalDataEncryptionKey();

    void rolloverRemoteManagementKeyEncryptionKey();

    void rolloverWalletDataEncryptionKey();

    boolean wipeCryptoParameters();
}
