package com.sylatix.mpsdk.componentinterface.crypto.keys;

public class IccKekEncryptedData extends EncryptedData {
    public IccKekEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
