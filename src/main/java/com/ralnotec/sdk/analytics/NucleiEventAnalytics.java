/*
 * Collects analytics values in an insertion-ordered map whose keys pair an inclusive key with a
 * custom key. Every setter creates a fresh NucleiEvent and appends it, so call order decides what
 * collectEvents keeps when NucleiAnalyticsTracker.track or trackAdvanced reads the map. Fixed
 * fields use the same string for both keys. The desc setters and setCustomEvent let the caller
 * choose the custom key.
 */
package com.ralnotec.sdk.analytics;

import com.ralnotec.analytics.util.AnalyticsUtilities;

import java.util.LinkedHashMap;

/**
 * Holds a builder that collects analytics values keyed by {@link NucleiEvent}.
 */
public class NucleiEventAnalytics {

    /**
     * Private so the outer class cannot be created from outside.
     */
    private NucleiEventAnalytics() {
        // private constructor
    }

    public static class Builder {

        /**
         * NucleiEvent does not override equals or hashCode, so keys compare by identity. Repeating
         * a setter, such as setScreen twice, adds a second entry instead of replacing the first.
         * The map is public and final, so callers may also change it directly.
         */
        public final LinkedHashMap<NucleiEvent, String> events = new LinkedHashMap<>();

        public Builder setContent(String content) {
            // Both keys are content, so the value reaches the pushed event map under content.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "content";
            nucleiEvent.customKey = "content";
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(content));
            return this;
        }

        public Builder setCustomEvent(String standardKey, String customKey, String value) {
            // standardKey becomes the inclusive key tested by collectEvents, so a value like
            // desc_20 opens the 15-entry window just as setDesc1 does, and it must not be null
            // there. customKey is the name used in the pushed event map, where a later entry with
            // the same customKey overwrites an earlier one.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = standardKey;
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(value));
            return this;
        }

        public Builder setDesc1(String customKey, String description1) {
            // The first desc setter called, whatever its number, marks where the 15-entry window
            // in collectEvents starts.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_1";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description1));
            return this;
        }

        public Builder setDesc10(String customKey, String description10) {
            // Order follows calls, not numbers: calling setDesc10 then setDesc2 stores desc_10
            // first.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_10";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description10));
            return this;
        }

        public Builder setDesc11(String customKey, String description11) {
            // Any entry added after the first desc key, including fixed fields like setScreen,
            // takes a place in that window.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_11";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description11));
            return this;
        }

        public Builder setDesc12(String customKey, String description12) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_12";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description12));
            return this;
        }

        public Builder setDesc13(String customKey, String description13) {
            // Calling the same desc setter twice adds two entries, and both count toward the
            // window.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_13";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description13));
            return this;
        }

        public Builder setDesc14(String customKey, String description14) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_14";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description14));
            return this;
        }

        public Builder setDesc15(String customKey, String description15) {
            // If desc_1 to desc_15 are added last with nothing after them, all fifteen fit. One
            // more entry added afterwards is dropped from the provider map but is still pushed by
            // pushCleverTapEvents.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_15";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description15));
            return this;
        }

        public Builder setDesc2(String customKey, String description2) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_2";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description2));
            return this;
        }

        public Builder setDesc3(String customKey, String description3) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_3";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description3));
            return this;
        }

        public Builder setDesc4(String customKey, String description4) {
            // The custom key is chosen by the caller, so two desc setters given the same customKey
            // leave only the later value in the pushed event map.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_4";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description4));
            return this;
        }

        public Builder setDesc5(String customKey, String description5) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_5";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description5));
            return this;
        }

        public Builder setDesc6(String customKey, String description6) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_6";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description6));
            return this;
        }

        public Builder setDesc7(String customKey, String description7) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_7";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description7));
            return this;
        }

        public Builder setDesc8(String customKey, String description8) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_8";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description8));
            return this;
        }

        public Builder setDesc9(String customKey, String description9) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "desc_9";
            nucleiEvent.customKey = customKey;
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(description9));
            return this;
        }

        public Builder setEventCategory(String eventCategory) {
            // Added before any desc setter, this entry is kept by collectEvents no matter how many
            // desc entries follow.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "event_category";
            nucleiEvent.customKey = "event_category";
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(eventCategory));
            return this;
        }

        public Builder setEventDesc(String eventDesc) {
            // pushCleverTapEvents uses the value under customKey event_desc as the event name, so
            // this value names the pushed event.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "event_desc";
            nucleiEvent.customKey = "event_desc";
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(eventDesc));
            return this;
        }

        public Builder setExperimentNo(String experimentNo) {
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "experiment_no";
            nucleiEvent.customKey = "experiment_no";
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(experimentNo));
            return this;
        }

        public Builder setIsTestEvent(String isTestEvent) {
            // Both keys are test_event, and the value is stored as a string like every other
            // field.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "test_event";
            nucleiEvent.customKey = "test_event";
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(isTestEvent));
            return this;
        }

        public Builder setScreen(String screen) {
            // If this is called after a desc setter, when 15 entries already fill the window, the
            // entry is dropped from the provider map.
            NucleiEvent nucleiEvent = new NucleiEvent();
            nucleiEvent.inclusiveKey = "screen";
            nucleiEvent.customKey = "screen";
            events.put(nucleiEvent, AnalyticsUtilities.getNonNullValue(screen));
            return this;
        }

    }
}
