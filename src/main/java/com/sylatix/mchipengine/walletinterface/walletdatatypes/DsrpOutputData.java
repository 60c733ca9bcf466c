/*
 * Remote-payment result: card data, the transaction cryptogram data with getCryptogramDataType
 * saying whether it is UCAF or DE55, and a transaction id.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;

/** Result of a DSRP (remote payment) transaction. */
public interface DsrpOutputData {
    CryptogramDataType getCryptogramDataType();

    byte[] getExpirationDate();

    byte[] getPan();

    byte[] getPanSequenceNumber();

    byte[] getPar();

    byte[] getTrack2EquivalentData();

    byte[] getTransactionCryptogramData();

    byte[] getTransactionId();
}
