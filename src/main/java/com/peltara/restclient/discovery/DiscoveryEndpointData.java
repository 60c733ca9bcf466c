package com.peltara.restclient.discovery;

/** Where one named service is: its base URL, and the auth id its tokens are asked for (null: none). */
public final class DiscoveryEndpointData {
    public final String baseUrl;
    public final String authUrl;

    public DiscoveryEndpointData(String baseUrl, String authUrl) {
        this.baseUrl = baseUrl;
        this.authUrl = authUrl;
    }
}
