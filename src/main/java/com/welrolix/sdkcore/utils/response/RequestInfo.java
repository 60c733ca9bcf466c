/*
 * Describes a request by tag, URL and cacheable flag, plus a numeric id taken from a process-wide
 * counter. When a tag is present it serves as both key and label; otherwise the URL does.
 */
package com.welrolix.sdkcore.utils.response;

import androidx.annotation.NonNull;

public class RequestInfo {
    private static final java.util.concurrent.atomic.AtomicInteger ids = new java.util.concurrent.atomic.AtomicInteger();
    /**
     * Each instance takes the next value of the shared atomic counter, so ids start at 1 and stay
     * distinct across threads until the int wraps around.
     */
    private final int id = ids.incrementAndGet();
    private final String tag;
    private String url;
    private boolean cacheable;

    protected RequestInfo(String tag, @NonNull String url, boolean cacheable) {
        this.tag = tag;
        this.url = url;
        this.cacheable = cacheable;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getUrl() {
        return this.url;
    }

    public final boolean isCacheable() {
        return this.cacheable;
    }

    public final String getKey() {
        return this.tag != null? this.tag : this.url;
    }

    public final int getId() {
        return this.id;
    }

    public final String getLabel() {
        return getKey();
    }

    public final java.util.Map<String, Object> getAttributes() {
        // A new map is built on each call, and the tag entry may hold null.
        java.util.Map<String, Object> attributes = new java.util.HashMap<>();
        attributes.put("tag", this.tag);
        attributes.put("url", this.url);
        return attributes;
    }
}
