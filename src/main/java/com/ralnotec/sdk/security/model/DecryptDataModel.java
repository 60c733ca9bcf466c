package com.ralnotec.sdk.security.model;

/** A secret decrypted from its alias. */
public class DecryptDataModel {
    public final String alias;
    public final String decryptedData;

    public DecryptDataModel(String alias, String decryptedData) {
        this.alias = alias;
        this.decryptedData = decryptedData;
    }
}
