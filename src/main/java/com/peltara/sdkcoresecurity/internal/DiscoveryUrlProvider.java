package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.ComponentSettings;
import com.peltara.restclient.discovery.DiscoveryInfo;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;

/**
 * Supplies discovery endpoints per data center. Each result pairs a URL with the app key of the
 * same environment. The US and CG lookups return null, so callers must handle null.
 */
public final class DiscoveryUrlProvider implements DiscoveryUrls {
    private ComponentSettings environment;

    DiscoveryUrlProvider(ComponentSettings componentSettings){
        environment = componentSettings;
    }

    private DiscoveryInfo buildDiscoveryEndpoints(String preprodUrl, String preprodAppKey,
                                                  String prodUrl, String prodAppKey) {
        DiscoveryInfo.DiscoveryInfoBuilder builder = DiscoveryInfo.builder();
        // An enabled settings flag selects preprod; otherwise production is used. URL and key are
        // always set together, so one environment's URL is never paired with the other's key.
        if(environment.isEnabled()){
            builder.setUrl(preprodUrl);
            builder.setAppKey(preprodAppKey);
        } else {
            builder.setUrl(prodUrl);
            builder.setAppKey(prodAppKey);
        }

        return builder.build();
    }

    /**
     * @return Null {@link DiscoveryInfo} Object
     */
    @Override
    public DiscoveryInfo getUsDiscovery() {
        return null;
    }

    /**
     * Return the Discovery Info for the EU DC
     *
     * @return EU DC Object
     */
    @Override
    public DiscoveryInfo getEuDiscovery() {
        return buildDiscoveryEndpoints("https://mtp-euc1.preprod.vendor-internal.example/discovery/api/v1", "sdk_euc1_preprod",
                "https://mtp-euc1.vendor.example/discovery/api/v1", "sdk_euc1_production");
    }

    @Override
    public DiscoveryInfo getInDiscovery() {
        // The IN center follows the same preprod/production choice as the other regional centers.
        return buildDiscoveryEndpoints("https://mtp-aps1.preprod.vendor-internal.example/discovery/api/v1", "sdk_aps1_preprod",
                "https://mtp-aps1.vendor.example/discovery/api/v1", "sdk_aps1_production");
    }

    /**
     * Return the Discovery Info for the SG DC
     *
     * @return SG DC Object
     */
    @Override
    public DiscoveryInfo getSgDiscovery() {
        return buildDiscoveryEndpoints("https://mtp-apse1.preprod.vendor-internal.example/discovery/api/v1", "sdk_apse1_preprod",
                "https://mtp-apse1.vendor.example/discovery/api/v1", "sdk_apse1_production");
    }

    /**
     * @return Null {@link DiscoveryInfo} Object
     */
    @Override
    public DiscoveryInfo getCgDiscovery() {
        return null;
    }

    /**
     * Return the Discovery Info for the CA DC
     *
     * @return CA DC Object
     */
    @Override
    public DiscoveryInfo getCaDiscovery() {
        return buildDiscoveryEndpoints("https://mtp-cac1.preprod.vendor-internal.example/discovery/api/v1", "sdk_cac1_preprod",
                "https://mtp-cac1.vendor.example/discovery/api/v1", "sdk_cac1_production");
    }

    /**
     * Return the Discovery Info for the HS DC
     *
     * @return HS DC Object
     */
    @Override
    public DiscoveryInfo getHsDiscovery() {
        // HS pairs a staging endpoint with production, and its hosts follow a different pattern
        // from the regional centers.
        return buildDiscoveryEndpoints("https://discovery.staging.vendor-short.example/api/v1", "sdk_staging",
                "https://discovery.vendor.example/api/v1", "sdk_production");
    }
}
