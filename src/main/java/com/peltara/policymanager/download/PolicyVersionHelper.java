/*
 * Remembers the app version number, taken from getPriority of the platform settings, at which the
 * policy was last reset. It stores the number under "updated_app_version" in its own
 * shared-preferences file. PolicyLoader compares the stored number with the current one to detect
 * an upgrade, and an absent entry reads as 0. It also carries the connectivity helper and
 * analytics listener that PolicyLoader reads directly from these package-visible fields when it
 * reports a forced fallback.
 */
package com.peltara.policymanager.download;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.commonplatform.ComponentSettings;
import com.peltara.commonplatform.Components;

import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

/**
 * Helper class that remembers the app version at which the policy file was last updated
 */
public class PolicyVersionHelper {
  private static final Logger2 LOG = LoggerFactory.getLogger(PolicyVersionHelper.class);

  final SharedPreferences prefs;
  final ComponentSettings appVersionProvider;
  final ConnectivityHelper appContextHelper;
  final EventListener analytics;

  public PolicyVersionHelper(Context context) {
    // Mode 0 is Context.MODE_PRIVATE, so only this app reads the file.
    this(
        context.getSharedPreferences("policy_helper_shared_preference_file", 0),
        Components.get(PlatformServices.class).getPlatformContext(),
        new ConnectivityHelper(context),
        Components.get(AnalyticsService.class).getListener()
    );
  }

  private PolicyVersionHelper(SharedPreferences prefs, ComponentSettings appVersionProvider,
                      ConnectivityHelper appContextHelper, EventListener analytics) {
    this.prefs = prefs;
    this.appVersionProvider = appVersionProvider;
    this.appContextHelper = appContextHelper;
    this.analytics = analytics;
  }

  /**
   * Saves the current app version to the shared prefs.
   */
  final void saveCurrentAppVersion() {
    int minAppVersion = appVersionProvider.getPriority();
    // apply writes asynchronously; the in-memory preferences show the new value at once.
    prefs.edit().putInt("updated_app_version", minAppVersion).apply();
  }

  /**
   * Clears the app version saved in shared prefs.
   */
  public final void clearSavedAppVersion() {
    // After removal the stored version reads as 0, so any positive current version counts as an
    // upgrade on the next lazy load.
    prefs.edit().remove("updated_app_version").apply();
  }

}
