/*
 * Immutable holder of a public key, a certificate thumbprint and the certificate bytes. Arrays are
 * copied when stored and copied again on every read, so neither the caller who built the record
 * nor one who reads it can change its contents.
 */
package com.peltara.micropush;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PublicKeyRecord {
    private final byte[] thumbprint;
    private final byte[] publicKey;
    private final byte[] certificate;

    public PublicKeyRecord(@Nullable byte[] publicKey,
                           @Nullable byte[] thumbprint,
                           @Nullable byte[] certificate) {
        // Null inputs stay null; only non-null arrays are cloned.
        this.publicKey = publicKey == null ? null : publicKey.clone();
        this.thumbprint = thumbprint == null ? null : thumbprint.clone();
        this.certificate = certificate == null ? null : certificate.clone();
    }

    @NonNull
    public final byte[] getPublicKey() {
        return publicKey.clone();
    }

    @NonNull
    public final byte[] getThumbprint() {
        return thumbprint.clone();
    }

    @NonNull
    public final byte[] getCertificate() {
        return certificate.clone();
    }
}
