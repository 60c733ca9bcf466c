package com.ralnotec.provider_sdk.provider.interfaces;

import com.ralnotec.sdk.analytics.NucleiEvent;

import java.util.Map;
import java.util.Properties;

/**
 * Implemented by the partner app to receive every analytics event the SDK tracks.
 */
public interface NucleiAnalyticsCallback {

    void onTrackNucleiEvent(String event, Properties properties);

    void onTrackNucleiEvent(String event, Map<NucleiEvent, String> params);
}
