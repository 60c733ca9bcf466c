package com.sylatix.mpsdk.componentinterface.crypto.keys;

public class CmsDPublicKeyEncryptedData extends EncryptedData {
    public CmsDPublicKeyEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
