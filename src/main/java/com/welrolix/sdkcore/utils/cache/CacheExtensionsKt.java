/*
 * Purges expired entries from an LruCache in two passes. It first asks each entry in a snapshot
 * whether it is expired at the given time and collects the hits. It then removes those keys from
 * the live cache and returns the same cache, so calls can be chained.
 */
package com.welrolix.sdkcore.utils.cache;

import android.util.LruCache;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class CacheExtensionsKt {
    public static final LruCache<String, CacheEntry> clearExpired(@NonNull LruCache<String, CacheEntry> $this$clearExpired, long now) {
        // Walking a snapshot copy instead of the cache itself lets the removals below happen
        // without disturbing iteration. Entries added after the snapshot is taken are not checked
        // in this call.
        Map<String, CacheEntry> map = $this$clearExpired.snapshot();
        Intrinsics.checkNotNullExpressionValue(map, "this.snapshot()");
        Map<String, CacheEntry> expired = new LinkedHashMap<>();
        Iterator<Map.Entry<String, CacheEntry>> entries = map.entrySet().iterator();

        while(entries.hasNext()) {
            Map.Entry<String, CacheEntry> item = entries.next();
            if (item.getValue().updateExpired(now)) {
                expired.put(item.getKey(), item.getValue());
            }
        }

        Iterator<Map.Entry<String, CacheEntry>> expiredEntries = expired.entrySet().iterator();

        while(expiredEntries.hasNext()) {
            Map.Entry<String, CacheEntry> item = expiredEntries.next();
            String message = "clearExpired: removing = " + item.getKey();
            $this$clearExpired.remove(item.getKey());
        }

        return $this$clearExpired;
    }
}
