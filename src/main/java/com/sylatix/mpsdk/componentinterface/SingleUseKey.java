package com.sylatix.mpsdk.componentinterface;

/**
 * One single use key of a card: its ATC, session keys and status.
 */
public interface SingleUseKey {
    int getAtc();

    byte[] getHash();

    String getId();

    byte[] getIdn();

    byte[] getInfo();

    byte[] getSessionKeyContactlessMd();

    byte[] getSessionKeyContactlessUmd();

    byte[] getSessionKeyRemotePaymentMd();

    byte[] getSessionKeyRemotePaymentUmd();

    byte[] getSukContactlessUmd();

    byte[] getSukRemotePaymentUmd();

    void wipe();

    String getTimestamp();

    void setStatus(int status);
}
