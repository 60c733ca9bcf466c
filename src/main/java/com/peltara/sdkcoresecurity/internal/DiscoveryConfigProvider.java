/*
 * Supplies discovery endpoint settings for each region, each setting a URL paired with a key.
 * Every getter passes a fixed preprod pair and a fixed production pair to buildConfig. buildConfig
 * chooses between the pairs by the injected settings' isEnabled flag at the moment of the call and
 * builds a new DiscoveryInfo each time, so a change to the flag takes effect on the next call.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.ComponentSettings;
import com.peltara.restclient.discovery.DiscoveryInfo;
import com.peltara.restclient.discoveryapi.DiscoveryUrls;

public final class DiscoveryConfigProvider implements DiscoveryUrls {

    /**
     * Read only through isEnabled, and the result is never cached.
     */
    private ComponentSettings environment;

    public DiscoveryConfigProvider(ComponentSettings environment) {
        this.environment = environment;
    }

    /**
     * The parameters come in pairs. The first URL and key are used together when isEnabled returns
     * true, and the last two are used together when it returns false, so a URL and its key always
     * come from the same environment.
     */
    private DiscoveryInfo buildConfig(final String preprodDiscovery, final String preprodKey,
            final String prodDiscovery, final String prodKey) {
        DiscoveryInfo.Builder builder = DiscoveryInfo.builder();

        if (environment.isEnabled()) {
            builder.url(preprodDiscovery);
            builder.key(preprodKey);
        } else {
            builder.url(prodDiscovery);
            builder.key(prodKey);
        }
        return builder.build();
    }

    @Override
    public final DiscoveryInfo getUsDiscovery() {
        // Example: with isEnabled true this returns the first URL with hsm_preprod; with it false,
        // it returns the third URL with hs_production.
        return buildConfig(
                "https://hsmproxy.preprod.sample-staging.example/discovery/api/v1",
                "hsm_preprod",
                "https://hs.sample-prod.example/discovery/api/v1",
                "hs_production");
    }

    @Override
    public final DiscoveryInfo getEuDiscovery() {
        return buildConfig(
                "https://mtp-euc1.preprod.sample-staging.example/discovery/api/v1",
                "euc1_preprod",
                "https://mtp-eu.sample-prod.example/discovery/api/v1",
                "euc1_production");
    }

    @Override
    public final DiscoveryInfo getInDiscovery() {
        return buildConfig(
                "https://mtp-aps1.preprod.sample-staging.example/discovery/api/v1",
                "aps1_preprod",
                "https://mtp-aps1.sample-prod.example/discovery/api/v1",
                "aps1_production");
    }

    @Override
    public final DiscoveryInfo getSgDiscovery() {
        return buildConfig(
                "https://mtp-apse1.preprod.sample-staging.example/discovery/api/v1",
                "apse1_preprod",
                "https://mtp-apse1.sample-prod.example/discovery/api/v1",
                "apse1_production");
    }

    @Override
    public final DiscoveryInfo getCgDiscovery() {
        // For this region the non-production pair is a staging endpoint with a stage key, where
        // the other regions use a preprod one.
        return buildConfig(
                "https://discovery.staging.sample-labs.example/api/v1",
                "les_stage0",
                "https://cg.sample-prod.example/discovery/api/v1",
                "cg_production");
    }

    @Override
    public final DiscoveryInfo getCaDiscovery() {
        return buildConfig(
                "https://mtp-cac1.preprod.sample-staging.example/discovery/api/v1",
                "cac1_preprod",
                "https://mtp-cac1.sample-prod.example/discovery/api/v1",
                "cac1_production");
    }

    @Override
    public final DiscoveryInfo getHsDiscovery() {
        return buildConfig(
                "https://hsmproxy.preprod.sample-staging.example/discovery/api/v1",
                "hsm_preprod",
                "https://hs.sample-prod.example/discovery/api/v1",
                "hs_production");
    }
}
