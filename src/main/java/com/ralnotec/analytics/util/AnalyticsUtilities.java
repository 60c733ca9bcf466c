package com.ralnotec.analytics.util;

import android.content.Context;

import com.ralnotec.vitals.NetworkUtils;

import java.util.Collection;

/**
 * Helpers for building analytics events.
 */
public class AnalyticsUtilities {

    /**
     * An event's properties cannot hold null, so a missing value is sent as "".
     */
    public static String getNonNullValue(String value) {
        return value == null ? "" : value;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * The strength of the current network, as the vitals library rates it: HIGH, LOW or UNKNOWN.
     */
    public static String getNetworkType(Context context) {
        return NetworkUtils.getNetworkStrength(context);
    }
}
