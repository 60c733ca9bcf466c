/*
 * Stores the threat definition version and the TLS timestamp in the default shared preferences of
 * the AppSecurity context. Each call opens the preferences afresh, so AppSecurity must already
 * hold a context.
 */
package com.peltara.appssecurity.support;

import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.peltara.appssecurity.AppSecurity;
import logging.Logger2;
import logging.LoggerFactory;

/**
 * AppSecurity preferences.
 */
public class ScanPreferences
{

  private static final Logger2 LOG = LoggerFactory.getLogger(ScanPreferences.class);
  private static final String AT_THREAT_DEFINITION_KEY = "at_td_key_2";
  private static final String AT_TLS_KEY = "at_tls_key";
  /**
   * Zero is returned when a key was never written, so a stored zero cannot be told apart from an
   * unknown value.
   */
  private static final int AT_THREAT_DEFINITION_UNKNOWN = 0;
  private static final long AT_TLS_UNKNOWN = 0L;

  /**
   * @return the threat definition version
   */
  public static int getThreatDefinitionVersion() {
    SharedPreferences preferences =
        PreferenceManager.getDefaultSharedPreferences(AppSecurity.getInstance().getContext());
    return preferences.getInt(AT_THREAT_DEFINITION_KEY, AT_THREAT_DEFINITION_UNKNOWN);
  }

  /**
   * Set the threat definition version
   *
   * @param version current version of the threat definition
   */
  public static void setThreatDefinitionVersion(int version) {
    SharedPreferences preferences =
        PreferenceManager.getDefaultSharedPreferences(AppSecurity.getInstance().getContext());
    SharedPreferences.Editor editor = preferences.edit();
    editor.putInt(AT_THREAT_DEFINITION_KEY, version);
    // apply() updates the in-memory preferences at once and writes to disk asynchronously, so a
    // following get already sees the new value.
    editor.apply();
  }

  /**
   * Set the TLS timestamp
   *
   * @param time the TLS timestamp to store.
   */
  public static void setTlsTimestamp(long time) {
    SharedPreferences preferences =
        PreferenceManager.getDefaultSharedPreferences(AppSecurity.getInstance().getContext());
    SharedPreferences.Editor editor = preferences.edit();
    editor.putLong(AT_TLS_KEY, time);
    editor.apply();
  }

  /**
   * @return the TLS timestamp
   */
  public static long getTlsTimestamp() {
    SharedPreferences preferences =
        PreferenceManager.getDefaultSharedPreferences(AppSecurity.getInstance().getContext());
    return preferences.getLong(AT_TLS_KEY, AT_TLS_UNKNOWN);
  }

}
