package com.peltara.restclient.discoveryapi;

import android.util.Pair;

/**
 * Resolves a Region to a {discovery url, cluster id} pair.
 */
public interface RegionUrlProvider {

    /**
     * Region to get discovery url pair for
     */
    enum Region { UNKNOWN, US, CG, HS, EU, IN, SG, CA }

    /**
     * @param region enum value of the region
     * @return a pair of {discovery_url, cluster_id}
     */
    Pair<String, String> resolve(Region region);
}
