/*
 * Persists the discovery endpoint and stage name (the cluster id) for the chosen region in shared
 * preferences, resolving each region through a RegionUrlProvider. setRegion resolves both values
 * and saves them. The getters read them back and fall back to the US values when nothing is saved,
 * for example right after clear. The public constructor takes the application and the token store
 * from the Components registry, so both components must be registered before it runs.
 */
package com.peltara.restclient.discoveryconfig;

import android.content.SharedPreferences;

import com.peltara.androidcommons.util.PreferencesProvider;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;
import com.peltara.restclient.discoveryapi.RegionUrlProvider;
import com.peltara.restclient.discoveryapi.RegionUrlProvider.Region;

public final class DiscoverySettings implements EnvironmentSettings {

    protected final PreferencesProvider settingsPrefs;
    private RegionUrlProvider urlResolver;

    public DiscoverySettings() {
        this(new PreferencesProvider(Components.get(Component.class).application(), "network_settings_shared_prefs"),
             new RegionUrlResolver(Components.get(RestClientComponent.class).getTokenStore()));
    }

    private DiscoverySettings(PreferencesProvider preferenceProvider,
                              RegionUrlProvider urlResolver) {
        this.settingsPrefs = preferenceProvider;
        this.urlResolver = urlResolver;
    }

    @Override
    public final String getDiscoveryName() {
        // The US default is resolved on every call, even when a saved value exists, so the
        // resolver is consulted each time.
        return settingsPrefs.getPreferences().getString("discovery_name",
                                                        discoveryNameFor(Region.US));
    }

    @Override
    public final String getStageName() {
        return settingsPrefs.getPreferences().getString("stage_name",
                                                        stageNameFor(Region.US));
    }

    @Override
    public final void setRegion(Region region) {
        saveDiscoveryName(discoveryNameFor(region));
        saveStageName(stageNameFor(region));
    }

    @Override
    public final void clear() {
        // Clears every entry through the provider's editor, after which both getters return the US
        // defaults again.
        settingsPrefs.getEditor().clear().apply();
    }

    public final String discoveryNameFor(Region region) {
        // Setting sdk.discovery.url points every region at another discovery service (the local stand-in).
        String discoveryUrl = System.getProperty("sdk.discovery.url");
        return discoveryUrl != null ? discoveryUrl : urlResolver.resolve(region).first;
    }

    public final String stageNameFor(Region region) {
        // Unlike discoveryNameFor, this ignores the sdk.discovery.url property, so an override
        // leaves the stage name coming from the resolver.
        return urlResolver.resolve(region).second;
    }

    public final void saveDiscoveryName(String discoveryName) {
        SharedPreferences.Editor editor = settingsPrefs.getEditor();
        editor.putString("discovery_name", discoveryName);
        editor.apply();
    }

    public final void saveStageName(String stageName) {
        SharedPreferences.Editor editor = settingsPrefs.getEditor();
        editor.putString("stage_name", stageName);
        editor.apply();
    }
}
