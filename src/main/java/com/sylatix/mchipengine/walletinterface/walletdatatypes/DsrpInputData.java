/*
 * Remote-payment values the wallet passes in, mostly raw byte arrays, plus the cryptogram type it
 * wants.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;

/** Input of a DSRP (remote payment) transaction. */
public interface DsrpInputData {
    byte[] getAmount();

    byte[] getCountryCode();

    CryptogramDataType getCryptogramType();

    byte[] getCurrencyCode();

    byte[] getTransactionDate();

    /**
     * A boxed Byte, so it can be null.
     */
    Byte getTransactionType();

    byte[] getUnpredictableNumber();
}
