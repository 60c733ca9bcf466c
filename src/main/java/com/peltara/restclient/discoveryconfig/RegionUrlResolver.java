/*
 * Maps a Region to its discovery URL and cluster id by calling the matching DiscoveryUrls getter
 * and returning both values as a Pair. UNKNOWN, and any region whose getter returns null, receives
 * a DiscoveryInfo that holds fixed descriptive text instead of a real endpoint.
 */
package com.peltara.restclient.discoveryconfig;

import android.util.Pair;

import com.peltara.restclient.discovery.DiscoveryInfo;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;
import com.peltara.restclient.discoveryapi.RegionUrlProvider;

public final class RegionUrlResolver implements RegionUrlProvider {

    private DiscoveryUrls discoveryUrls;

    public RegionUrlResolver(DiscoveryUrls discoveryUrls) {
        this.discoveryUrls = discoveryUrls;
    }

    @Override
    public final Pair<String, String> resolve(Region region) {
        DiscoveryInfo info;
        // A null region makes this enum switch throw NullPointerException before any lookup
        // happens.
        switch (region) {
            case US:
                info = discoveryUrls.getUsDiscovery();
                break;
            case EU:
                info = discoveryUrls.getEuDiscovery();
                break;
            case IN:
                info = discoveryUrls.getInDiscovery();
                break;
            case SG:
                info = discoveryUrls.getSgDiscovery();
                break;
            case CA:
                info = discoveryUrls.getCaDiscovery();
                break;
            case CG:
                info = discoveryUrls.getCgDiscovery();
                break;
            case HS:
                info = discoveryUrls.getHsDiscovery();
                break;
            default:
                info = fallbackDiscoveryUrl();
        }
        if (info == null) {
            // the US and CG centers have no endpoints in app-defense mode
            info = fallbackDiscoveryUrl();
        }
        // first is the discovery URL and second is the cluster id, which is the order
        // DiscoverySettings relies on.
        return new Pair<>(info.getDiscoveryUrl(), info.getClusterId());
    }

    /**
     * The fallback entry is built fresh on each call, and its text fills both fields in place of
     * real values.
     */
    private DiscoveryInfo fallbackDiscoveryUrl() {
        DiscoveryInfo.Builder builder = DiscoveryInfo.builder();
        builder.setDiscoveryUrl("No such discovery url given " + "proxy code");
        builder.setClusterId("No such cluster id given " + "proxy code");
        return builder.build();
    }
}
