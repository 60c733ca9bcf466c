package com.sylatix.mpsdk.interfaces;

/** Sees each contactless command and may replace the SDK's response. */
public interface ApduListener {
    byte[] onSelectApdu(byte[] commandApduBytes, byte[] responseApduBytes);

    void onTransactionStarted();

    byte[] onReadRecord(byte sfi, byte recordNumber, byte[] responseApduBytes);
}
