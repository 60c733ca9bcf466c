package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * Data encrypted with the random generated (registration) key.
 */
public class RgkEncryptedData extends EncryptedData {
    public RgkEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
