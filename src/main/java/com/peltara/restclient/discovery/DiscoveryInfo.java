package com.peltara.restclient.discovery;

/** Where the discovery service of a region is: its URL, the app key sent to it, and its cluster id. */
public class DiscoveryInfo {
    private final String discoveryUrl;
    private final String serviceKey;
    private final String clusterId;

    DiscoveryInfo(Builder b) {
        discoveryUrl = b.discoveryUrl;
        serviceKey = b.serviceKey;
        clusterId = b.clusterId;
    }

    public static DiscoveryInfoBuilder builder() {
        return new DiscoveryInfoBuilder();
    }

    public String getDiscoveryUrl() { return discoveryUrl; }
    public String getServiceKey() { return serviceKey; }
    public String getClusterId() { return clusterId; }

    public static class Builder {
        String discoveryUrl;
        String serviceKey;
        String clusterId;

        public Builder url(String url) { discoveryUrl = url; return this; }
        public Builder setUrl(String url) { return url(url); }
        public Builder setDiscoveryUrl(String url) { return url(url); }
        public Builder key(String key) { serviceKey = key; return this; }
        public Builder setAppKey(String key) { return key(key); }
        public Builder setServiceKey(String key) { return key(key); }
        public Builder setClusterId(String clusterId) { this.clusterId = clusterId; return this; }

        public DiscoveryInfo build() { return new DiscoveryInfo(this); }
    }

    /** The builder that {@link #builder()} hands out. */
    public static class DiscoveryInfoBuilder extends Builder {
    }
}
