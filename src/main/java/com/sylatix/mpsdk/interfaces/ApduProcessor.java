package com.sylatix.mpsdk.interfaces;



/**
 * Processes the APDUs of a contactless transaction.
 */
public interface ApduProcessor {
    byte[] processApdu(byte[] command);

    void processOnDeactivated();
}
