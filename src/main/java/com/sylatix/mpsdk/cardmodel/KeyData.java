/*
 * Mutable holder for one key: an algorithm name, a key alias, and byte arrays for a secret and a
 * public key. Setters only replace fields and getters return the stored arrays themselves, so the
 * secret is shared with whoever set it.
 */
package com.sylatix.mpsdk.cardmodel;

/**
 * Domain object holding key data.
 */
public final class KeyData {
    private String algorithm;
    private String keyAlias;
    private byte[] secret;
    private byte[] publicKey;

    /**
     * Default constructor.
     */
    public KeyData() {
    }

    public final String getAlgorithm() {
        return algorithm;
    }

    public final void setKeyAlias(String newKeyAlias) {
        keyAlias = newKeyAlias;
    }

    public final byte[] getSecret() {
        return secret;
    }

    public final byte[] getPublicKey() {
        return publicKey;
    }

    public final String getKeyAlias() {
        return keyAlias;
    }

    public final void setAlgorithm(String alg) {
        algorithm = alg;
    }

    public final void setSecret(byte[] secretData) {
        secret = secretData;
    }

    public final void setPublicKey(byte[] pubKey) {
        publicKey = pubKey;
    }
}
