/*
 * Read-only view of one logged transaction: amount, currency code, date, cryptogram format and two
 * byte identifiers, tied to a card id.
 */
package com.sylatix.mpsdk.componentinterface.database;



/**
 * A logged transaction of a card.
 */
public interface TransactionLog {
    long getAmount();

    String getCardId();

    byte getCryptogramFormat();

    int getCurrencyCode();

    long getDate();

    byte[] getTransactionId();

    byte[] getUnpredictableNumber();
}
