package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * Data encrypted under the data storage key.
 */
public class DstDekEncryptedData extends EncryptedData {
    public DstDekEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
