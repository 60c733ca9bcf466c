package com.sylatix.mpsdk.componentinterface.database;

/**
 * Data the wallet keeps with a card (or for itself) in the card database.
 */
public interface WalletData {
    byte[] getData();

    String getVersion();
}
