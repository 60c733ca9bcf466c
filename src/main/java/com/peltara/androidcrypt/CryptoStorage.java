/*
 * Storage contract used by StorageCipher, which keeps a Base64 plaintext value, a pair made of an
 * encoded wrapped key and its ciphertext, and the key-info metadata. EncryptedPair is a value
 * object holding the encoded key string and the encrypted value string, compared on both fields.
 */
package com.peltara.androidcrypt;

import org.apache.commons.lang3.StringUtils;

public interface CryptoStorage {
    void saveUnencrypted(byte[] data);

    String getEncodedKey();

    KeyInfo getKeyInfo();

    CryptoStorage.EncryptedPair getEncryptedPair();

    byte[] loadUnencrypted() throws CryptoException2;

    void setEncryptedPair(CryptoStorage.EncryptedPair encryptedPair2);

    public class EncryptedPair {
        private final String key;
        private final String value;

        public EncryptedPair(String key, String value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return this.key;
        }

        public String getValue() {
            return this.value;
        }

        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && CryptoStorage.EncryptedPair.class == o.getClass()) {
                CryptoStorage.EncryptedPair that = (CryptoStorage.EncryptedPair) o;
                // Uses null-tolerant string equality: pairs are equal only when both key and value
                // match, and null equals only null.
                return !StringUtils.equals(this.key, that.key) ? false : StringUtils.equals(this.value, that.value);
            } else {
                return false;
            }
        }

        public int hashCode() {
            int result = this.key != null ? this.key.hashCode() : 0;
            // Combines both fields in the same way equals compares them, so equal pairs hash
            // alike; a null field contributes 0.
            result = 31 * result + (this.value != null ? this.value.hashCode() : 0);
            return result;
        }
    }
}
