/*
 * Supplies the discovery endpoint and cluster id for each supported region. RegionUrlResolver
 * replaces a null return with fallback text.
 */
package com.peltara.restclient.discoveryapi;

import com.peltara.restclient.discovery.DiscoveryInfo;

/**
 * Apis to provide discovery URLs based on region
 */
public interface DiscoveryUrls {
    DiscoveryInfo getUsDiscovery();
    DiscoveryInfo getEuDiscovery();
    DiscoveryInfo getInDiscovery();
    DiscoveryInfo getSgDiscovery();
    DiscoveryInfo getCgDiscovery();
    DiscoveryInfo getCaDiscovery();
    DiscoveryInfo getHsDiscovery();
}
