/*
 * Deserializes the "url" and "cluster_id" JSON fields into one DiscoveryInfo built through its
 * builder. Unknown JSON fields are ignored, and missing fields reach the builder as null.
 */
package com.peltara.deviceconfig.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peltara.restclient.discovery.DiscoveryInfo;

/** Discovery Service configuration. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscoveryServiceModel {
    private final DiscoveryInfo discoveryConfig;

    /**
     * @param url URL for discovery service api
     * @param clusterId cluster name
     */
    @JsonCreator
    public DiscoveryServiceModel(
            @JsonProperty("url") String url,
            @JsonProperty("cluster_id") String clusterId) {

        DiscoveryInfo.DiscoveryInfoBuilder infoBuilder = DiscoveryInfo.builder();
        // Both values go to the builder unchecked, so null or empty strings are passed through
        // exactly as received.
        infoBuilder.setClusterId(clusterId);
        infoBuilder.url(url);

        this.discoveryConfig = infoBuilder.build();
    }

    /**
    * @return string representation of Discovery Service Configuration
    */
    @Override
    public String toString() {
        // Prints "null" if the builder produced no object; otherwise it uses DiscoveryInfo's own
        // toString.
        return "DiscoveryServiceConfigWrapper{"
            + "DiscoveryServiceConfig="
            + (discoveryConfig == null ? "null" : discoveryConfig.toString()) + "}";
    }

    
}
