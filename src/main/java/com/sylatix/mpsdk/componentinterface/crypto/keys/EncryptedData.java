package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * Bytes encrypted under one key; the subclasses name the key.
 */
public abstract class EncryptedData {
    private final byte[] encryptedData;

    protected EncryptedData(byte[] encryptedData) {
        this.encryptedData = encryptedData;
    }

    public byte[] getEncryptedData() {
        return encryptedData;
    }
}
