package com.sylatix.mpsdk.componentinterface.crypto.keys;

public class RgkEncryptedData extends EncryptedData {
    public RgkEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
