package com.sylatix.upgrade.model;

/**
 * Fields are final, yet every byte array is stored and handed back by reference, not copied.
 */
public final class CardProfile {

    private final String profileName;
    private final byte[] publicKey;
    private final byte[] signature;
    private final byte keyType;
    private final byte[] sessionKey;
    private final boolean enabled;
    private final boolean verified;
    private final byte[] nonce;
    private final byte[] ciphertext;
    private final byte[] checksum;
    private final String description;

    /**
     * Only keyType 1 or 3 keeps the argument as is, so type 1 with a null sessionKey stores null.
     * Type 2 stores a fresh zero array whatever key is passed.
     */
    public CardProfile(String profileName, byte[] publicKey, byte[] signature, byte keyType,
                       byte[] sessionKey, boolean enabled, boolean verified,
                       byte[] nonce, byte[] ciphertext, byte[] checksum, String description) {
        this.profileName = profileName;
        this.publicKey = publicKey;
        this.signature = signature;
        this.keyType = keyType;
        // Only key types 1 and 3 keep the given session key; others get eight zero bytes.
        this.sessionKey = (keyType == 1 || keyType == 3) ? sessionKey : new byte[8];
        this.enabled = enabled;
        this.verified = verified;
        this.nonce = nonce;
        this.ciphertext = ciphertext;
        this.checksum = checksum;
        this.description = description;
    }

    public final boolean isVerified() { return verified; }
    public final byte[] getPublicKey() { return publicKey; }
    public final byte[] getSignature() { return signature; }
    public final byte[] getCiphertext() { return ciphertext; }
    public final byte[] getChecksum() { return checksum; }
    public final byte[] getNonce() { return nonce; }
    public final byte getKeyType() { return keyType; }
    public final String getDescription() { return description; }
    public final String getProfileName() { return profileName; }
    public final boolean isEnabled() { return enabled; }
}
