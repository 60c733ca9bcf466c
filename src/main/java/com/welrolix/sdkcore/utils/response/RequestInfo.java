package com.welrolix.sdkcore.utils.response;

import androidx.annotation.NonNull;

public class RequestInfo {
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
}
