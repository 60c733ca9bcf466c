/*
 * Wraps a cached value with an absolute expiry time in milliseconds, where -1 means it never
 * expires. Expiry is latched: once updateExpired sees the deadline pass, isExpired stays true for
 * the life of the entry.
 */
package com.welrolix.sdkcore.utils.cache;

import androidx.annotation.NonNull;

/**
 * A Cache object with expiration value.
 */
public final class CacheEntry {

    private final String id;
    private boolean expired;
    private final long expiresAt;

    private final Object value;

    public CacheEntry(@NonNull String id, long expiresAt, Object value) {
        this.id = id;
        this.expiresAt = expiresAt;
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public boolean isExpired() {
        return expired;
    }
    /**
     * With expiresAt 1000 and now 1001 this returns true, and a later call with now 500 still
     * returns true because the flag is only ever switched on.
     */
    public boolean updateExpired(long now) {
        expired = expired || (expiresAt != -1 && expiresAt < now);
        String expiresStr = expiresAt == -1? "will not be expired":
                "expires in: "+(expiresAt - now);
        String message = "id:"+id+", isExpired = "+expired+", "+expiresStr;
        return expired;
    }
}
