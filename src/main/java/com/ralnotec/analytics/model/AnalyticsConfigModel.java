/*
 * Holds the analytics config that Gson fills from the JSON keys named in @SerializedName. The
 * class has a no-argument constructor, so the initial values (interval 30000, batch size 20, self
 * analytics on) remain when a key is missing.
 */
package com.ralnotec.analytics.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnalyticsConfigModel {

    /**
     * This field has no initializer, so it stays 0 when "call_frequency_sec" is absent.
     */
    @SerializedName("call_frequency_sec")
    public long nextCallFreq;
    @SerializedName("interval")
    public int interval = 30000;
    @SerializedName("batch_size")
    public int batchSize = 20;
    @SerializedName("self_analytics")
    public boolean selfAnalytics = true;
    @SerializedName("exclusion_events")
    public List<EventBasic> exclusionEvents;

    public static class EventBasic {
        @SerializedName("event_desc")
        public String eventDesc;
        @SerializedName("event_name")
        public String eventName;
    }
}
