package com.sylatix.mpsdk.componentinterface.database;

/** One transaction credential as the database stores it. */
public interface TransactionCredentialInfo {
    int getAtc();

    String getCardId();

    byte[] getSerializedTransactionCredential();

    String getTimeStamp();

    String getTransactionCredentialId();

    int getTransactionCredentialStatus();
}
