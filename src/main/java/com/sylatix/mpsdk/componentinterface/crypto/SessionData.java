package com.sylatix.mpsdk.componentinterface.crypto;

/** The remote management session the server opened (delivered in a push message). */
public interface SessionData {
    String getExpiryTimestamp();

    String getPendingAction();

    byte[] getSessionCode();

    String getTokenUniqueReference();

    int getValidForSeconds();

    String getVersion();
}
