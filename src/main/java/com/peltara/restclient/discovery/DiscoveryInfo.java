package com.peltara.restclient.discovery;

/** Where the discovery service of a region is: its URL and the app key (cluster id) sent to it. */
public class DiscoveryInfo {
    private final String discoveryUrl;
    private final String serviceKey;

    DiscoveryInfo(Builder b) {
        discoveryUrl = b.discoveryUrl;
        serviceKey = b.serviceKey;
    }

    public static DiscoveryInfoBuilder builder() {
        return new DiscoveryInfoBuilder();
    }

    public String getDiscoveryUrl() { return discoveryUrl; }
    public String getServiceKey() { return serviceKey; }
    /** The cluster id is the key sent to that cluster's discovery service. */
    public String getClusterId() { return serviceKey; }

    public static class Builder {
        String discoveryUrl;
        String serviceKey;

        public Builder url(String url) { discoveryUrl = url; return this; }
        public Builder setUrl(String url) { return url(url); }
        public Builder setDiscoveryUrl(String url) { return url(url); }
        public Builder key(String key) { serviceKey = key; return this; }
        public Builder setAppKey(String key) { return key(key); }
        public Builder setServiceKey(String key) { return key(key); }
        public Builder setClusterId(String clusterId) { return key(clusterId); }

        public DiscoveryInfo build() { return new DiscoveryInfo(this); }
    }

    /** The builder that {@link #builder()} hands out. */
    public static class DiscoveryInfoBuilder extends Builder {
    }
}
