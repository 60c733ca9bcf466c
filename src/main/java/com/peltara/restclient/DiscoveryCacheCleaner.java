package com.peltara.restclient;

import android.content.Context;

import androidx.annotation.NonNull;

import com.peltara.androidcommons.util.PreferencesProvider;
import com.peltara.restclient.discoveryapi.EnvironmentSettings;
import com.peltara.restclient.discoveryapi.EnvironmentSettingsProvider;
import com.peltara.restclient.internal.AuthTokenStore;

/**
 * Cleans up the discovery cache including discovery host set, endpoints, and auth tokens
 */
public final class DiscoveryCacheCleaner {

  private final Context appContext;

  /**
   * Creates a new cleaner to remove cached discovery data
   *
   * @param context application context
   */
  public DiscoveryCacheCleaner(@NonNull Context context) {
    appContext = context;
  }

  /**
   * Clears discovery cache including environment, endpoints, and
   * auth tokens
   */
  public final void clearDiscoveryCache() {
    PreferencesProvider prefs = new PreferencesProvider(appContext,
        "discovery_shared_prefs");
    AuthTokenStore authTokenStore = new AuthTokenStore(appContext);
    EnvironmentSettings envSettings = new EnvironmentSettingsProvider()
        .createSettings();

    prefs.getEditor().clear().apply();
    authTokenStore.clear();
    envSettings.clear();
  }

}
