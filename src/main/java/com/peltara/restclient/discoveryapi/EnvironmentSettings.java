/*
 * Stores the discovery name and stage name chosen by region.
 */
package com.peltara.restclient.discoveryapi;

public interface EnvironmentSettings {

    String getDiscoveryName();

    String getStageName();

    void setRegion(RegionUrlProvider.Region region);

    void clear();
}
