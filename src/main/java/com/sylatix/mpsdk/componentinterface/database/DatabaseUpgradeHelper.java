/*
 * Supplies what a database upgrade needs: the upgrade crypto, the key returned by getMpaKey, and
 * serializers that turn the fields of an old transaction credential or transaction log into bytes.
 */
package com.sylatix.mpsdk.componentinterface.database;

import com.sylatix.mpsdk.componentinterface.crypto.DatabaseUpgradeCrypto;

/**
 * Moves data from an older database version to the current one.
 */
public interface DatabaseUpgradeHelper {
    DatabaseUpgradeCrypto getDatabaseUpgradeCrypto();

    byte[] getMpaKey();

    byte[] serializeTransactionCredential(String digitizedCardId, byte[] aip, byte[] cvrMaskAnd, byte[] ciacDecline, byte[] expiryDate, byte[] iad, byte[] panSequenceNumber, byte[] par, byte[] track2EquivalentData, int atc, byte[] encryptionKey);

    byte[] serializeTransactionLog(String digitizedCardId, byte[] transactionId, long transactionTimestamp, long transactionAmount, int transactionCurrencyCode, byte contactlessTransactionOutcome, byte[] contactlessFailureReason);
}
