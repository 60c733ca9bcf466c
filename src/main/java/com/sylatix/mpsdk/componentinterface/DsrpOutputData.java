package com.sylatix.mpsdk.componentinterface;

/** The data of a successful remote (DSRP) transaction, as the wallet reads it. */
public interface DsrpOutputData {
    RemoteCryptogramType getCryptogramType();

    String getExpirationDate();

    String getPan();

    int getPanSequenceNumber();

    byte[] getPar();

    String getTrack2Data();

    byte[] getTransactionCryptogramData();

    byte[] getTransactionId();
}
