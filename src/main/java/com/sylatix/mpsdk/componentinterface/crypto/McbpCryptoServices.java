/*
 * Single access point to the crypto services, with one getter per area (database, upgrade, remote
 * management, transaction, wallet data), and to five KeyLifeCycleManager instances for the local
 * keys.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

/**
 * The wallet's crypto services, one per purpose, and the managers of the local keys.
 */
public interface McbpCryptoServices {
    DatabaseCrypto getDatabaseCrypto();

    DatabaseUpgradeCrypto getDatabaseUpgradeCrypto();

    RemoteManagementCrypto getRemoteManagementCrypto();

    TransactionCrypto getTransactionCrypto();

    WalletDataCrypto getWalletDataCrypto();

    KeyLifeCycleManager getDatabaseStorageKeyManager();

    KeyLifeCycleManager getDatabaseStorageMacKeyManager();

    KeyLifeCycleManager getLocalDataEncryptionKeyManager();

    KeyLifeCycleManager getRemoteManagementKeyEncryptionKeyManager();

    KeyLifeCycleManager getWalletDataEncryptionKeyManager();

    /**
     * Reports its outcome as a boolean and declares no exception, so callers must check the flag.
     */
    boolean wipeCryptoParameters();
}
