package com.sylatix.mpsdk.componentinterface.crypto.keys;

public class TransportKeyEncryptedData extends EncryptedData {
    public TransportKeyEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
