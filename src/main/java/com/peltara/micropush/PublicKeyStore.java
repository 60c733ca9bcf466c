/*
 * Persists and retrieves public key records keyed by an issuer and channel; load may return null.
 */
package com.peltara.micropush;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PublicKeyStore {
    void save(@NonNull String issuer, @NonNull String channel, @NonNull PublicKeyRecord rec);

    @Nullable
    PublicKeyRecord load(@NonNull String issuer, @NonNull String channel);
}
