package com.ralnotec.sdk.security.model;

/** A secret encrypted under its alias: the wrapped symmetric key and the encrypted data (Base64). */
public class EncryptDataModel {
    public final String alias;
    public final String encryptedKey;
    public final String encryptedData;

    public EncryptDataModel(String alias, String encryptedKey, String encryptedData) {
        this.alias = alias;
        this.encryptedKey = encryptedKey;
        this.encryptedData = encryptedData;
    }
}
