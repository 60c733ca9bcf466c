package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * Data encrypted with the remote management server's public key.
 */
public class CmsDPublicKeyEncryptedData extends EncryptedData {
    public CmsDPublicKeyEncryptedData(byte[] encryptedData) {
        super(encryptedData);
    }
}
