package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * Data encrypted with the ICC key encryption key.
 */
public class IccKekEncryptedData extends EncryptedData {
    public IccKekEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
