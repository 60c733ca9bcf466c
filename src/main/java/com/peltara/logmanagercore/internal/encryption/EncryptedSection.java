/*
 * Holds one header section for LogEncryptor: a type tag byte and its payload bytes.
 */
package com.peltara.logmanagercore.internal.encryption;

public final class EncryptedSection {

    final byte type;
    final byte[] payload;

    public EncryptedSection(byte type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
