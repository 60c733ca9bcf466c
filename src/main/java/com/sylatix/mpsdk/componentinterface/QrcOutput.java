package com.sylatix.mpsdk.componentinterface;

/** The QR code data of a successful QRC transaction. */
public interface QrcOutput {
    byte[] getQrcBuffer();

    byte[] getTransactionId();
}
