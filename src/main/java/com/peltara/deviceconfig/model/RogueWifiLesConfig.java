package com.peltara.deviceconfig.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.deviceconfig.storage.EncryptedConfigStore;
import com.peltara.networksecurity.deviceconfig.RogueWifiConfig;

import java.util.List;

/** Device config model for Rogue wifi les. */
public class RogueWifiLesConfig extends BaseDeviceConfig<RogueWifiLesConfig.RogueWifiConfigWrapper> {
    public static final String KEY = "rogue_wifi";
    /**
     * Disabled, with null prefix lists passed straight to RogueWifiConfig and not turned into
     * empty lists.
     */
    static final RogueWifiConfigWrapper defaultConfig =
            new RogueWifiConfigWrapper(null, null, null, false);

    /**
     * Default constructor
     */
    public RogueWifiLesConfig() {
        this(
                new EncryptedConfigStore<>(
                        KEY, RogueWifiConfigWrapper.class, Components.get(Component.class).application()));
    }

    private RogueWifiLesConfig(EncryptedConfigStore<RogueWifiConfigWrapper> dataStore) {
        super(dataStore, KEY, defaultConfig);
    }

    /**
     * @return rogue wifi config
     */
    public RogueWifiConfig getRogueWifiConfiguration() {
        // MitmDeviceConfig calls this on each getMitmConfig, so the MITM config reflects the rogue
        // wifi value stored at that moment.
        return getConfig().getRogueWifiConfig();
    }

    /** Rogue wifi config wrapper model. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RogueWifiConfigWrapper {

        private final RogueWifiConfig rogueWifiConfig;

        /**
         * @param bssidPrefixes list of prefixes for bssid
         * @param ssidPrefixes list of prefixes for ssid
         * @param hostnamePrefixes list of prefixes for host
         * @param enabled flag indicating if rogue wifi is enabled
         */
        @JsonCreator
        public RogueWifiConfigWrapper(
                @JsonProperty("bssid_prefixes") List<String> bssidPrefixes,
                @JsonProperty("ssid_prefixes") List<String> ssidPrefixes,
                @JsonProperty("hostname_prefixes") List<String> hostnamePrefixes,
                @JsonProperty("enabled") boolean enabled) {

            // enabled is a primitive, so a field missing from the JSON reads as false. The prefix
            // lists stay null when missing.
            this.rogueWifiConfig =
                    new RogueWifiConfig(bssidPrefixes, ssidPrefixes, hostnamePrefixes, enabled);
        }

        public RogueWifiConfig getRogueWifiConfig() {
            return rogueWifiConfig;
        }
    }
}
