/*
 * Shared constants for the analytics code: three queue request codes, preference file and key
 * names for stored config and fetch timestamps, user trait data keys, a network strength key and
 * an HTTP header name.
 */
package com.ralnotec.analytics.util;

public interface AnalyticsConstants {
    /**
     * The codes are the distinct values 0, 1 and 2, so callers can switch on them.
     */
    int REQUEST_ADD_QUEUE = 0;
    int REQUEST_SEND_QUEUE = 1;
    int REQUEST_DELETE_QUEUE = 2;

    String CONFIG_PREF_FILE_NAME = "nuke_analytics_queue_prefs";
    String CONFIG_MODEL_PREF_NAME = "nu_analytic_model_pref";
    String CONFIG_FETCH_TIMESTAMP_PREF_NAME = "nu_config_fetch_timestamp_pref";

    String TIME_TO_FETCH_NEXT_CONFIG_DATA = "nu_time_to_fetch_next_config_data";

    String HEADER_X_EVENT_KEY = "X-EVENT-KEY";

    String USER_TRAITS_DATA_KEY = "nu_user_traits_data_key";
    String USER_EXTRA_TRAITS_DATA_KEY = "nu_user_extra_traits_data_key";
    String USER_ANALYTICS_DATA_KEY = "nu_user_analytics_data_key";
    String NETWORK_STRENGTH = "network_strength";

}
