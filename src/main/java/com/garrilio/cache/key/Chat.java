package com.garrilio.cache.key;

/**
 * A live chat account: its access key and connect timeout (written from its callers).
 */
public class Chat {

    private final CacheKey accessKey;
    private int connectTimeout;

    public Chat(String accessKey) {
        this.accessKey = new CacheKey(accessKey);
    }

    public CacheKey getAccessKey() {
        return accessKey;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }
}
