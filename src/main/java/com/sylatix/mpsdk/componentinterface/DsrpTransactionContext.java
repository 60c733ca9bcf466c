package com.sylatix.mpsdk.componentinterface;

import java.util.Date;

/** What the wallet gives for a remote (DSRP) transaction. */
public interface DsrpTransactionContext {
    RemoteCryptogramType getCryptogramType();

    int getCurrencyCode();

    Integer getOptionalCountryCode();

    Date getOptionalTransactionDate();

    Byte getOptionalTransactionType();

    long getTransactionAmount();

    long getUnpredictableNumber();
}
