package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * Data encrypted under the data encryption key.
 */
public class DekEncryptedData extends EncryptedData {
    public DekEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
