/*
 * Declares the two tracking calls, which both take a Builder. The Builder gathers string event
 * attributes into one Properties object under fixed snake_case keys. Each setter writes one key
 * and returns the same Builder, so calls can be chained. Calling a setter again for the same key
 * replaces the earlier value, and keys that are never set are simply absent.
 */
package com.ralnotec.analytics.interfaces;

import com.ralnotec.analytics.util.AnalyticsUtilities;

import java.util.Properties;

public interface IAnalytics {
    /**
     * Both tracking methods take the same Builder type; which keys each one reads is left to the
     * implementing class.
     */
    public void trackBasic(Builder builder);
    public void trackAdvanced(Builder builder);

    public static class Builder {
        /**
         * This field is public and final, so callers read the collected values straight from it;
         * final only fixes the reference, and the map itself can still be changed from outside.
         */
        public final Properties properties = new Properties();

        public Builder setContent(String content) {
            // Properties is a Hashtable, which rejects null values, so every setter passes its
            // argument through AnalyticsUtilities.getNonNullValue before the put.
            properties.put("content", AnalyticsUtilities.getNonNullValue(content));
            return this;
        }

        /**
         * The numbered description setters run from 1 to 15 and are declared in string order (1,
         * 10 to 15, then 2 to 9); setDescN always writes key "desc_N".
         */
        public Builder setDesc1(String desc_1) {
            properties.put("desc_1", AnalyticsUtilities.getNonNullValue(desc_1));
            return this;
        }

        public Builder setDesc10(String desc_10) {
            properties.put("desc_10", AnalyticsUtilities.getNonNullValue(desc_10));
            return this;
        }

        public Builder setDesc11(String desc_11) {
            properties.put("desc_11", AnalyticsUtilities.getNonNullValue(desc_11));
            return this;
        }

        public Builder setDesc12(String desc_12) {
            properties.put("desc_12", AnalyticsUtilities.getNonNullValue(desc_12));
            return this;
        }

        public Builder setDesc13(String desc_13) {
            properties.put("desc_13", AnalyticsUtilities.getNonNullValue(desc_13));
            return this;
        }

        public Builder setDesc14(String desc_14) {
            properties.put("desc_14", AnalyticsUtilities.getNonNullValue(desc_14));
            return this;
        }

        public Builder setDesc15(String desc_15) {
            properties.put("desc_15", AnalyticsUtilities.getNonNullValue(desc_15));
            return this;
        }

        public Builder setDesc2(String desc_2) {
            properties.put("desc_2", AnalyticsUtilities.getNonNullValue(desc_2));
            return this;
        }

        public Builder setDesc3(String desc_3) {
            properties.put("desc_3", AnalyticsUtilities.getNonNullValue(desc_3));
            return this;
        }

        public Builder setDesc4(String desc_4) {
            properties.put("desc_4", AnalyticsUtilities.getNonNullValue(desc_4));
            return this;
        }

        public Builder setDesc5(String desc_5) {
            properties.put("desc_5", AnalyticsUtilities.getNonNullValue(desc_5));
            return this;
        }

        public Builder setDesc6(String desc_6) {
            properties.put("desc_6", AnalyticsUtilities.getNonNullValue(desc_6));
            return this;
        }

        public Builder setDesc7(String desc_7) {
            properties.put("desc_7", AnalyticsUtilities.getNonNullValue(desc_7));
            return this;
        }

        public Builder setDesc8(String desc_8) {
            properties.put("desc_8", AnalyticsUtilities.getNonNullValue(desc_8));
            return this;
        }

        public Builder setDesc9(String desc_9) {
            properties.put("desc_9", AnalyticsUtilities.getNonNullValue(desc_9));
            return this;
        }

        /**
         * The method names are camelCase, but the keys they write are snake_case, for example
         * "event_category".
         */
        public Builder setEventCategory(String eventCategory) {
            properties.put("event_category", AnalyticsUtilities.getNonNullValue(eventCategory));
            return this;
        }

        public Builder setEventDesc(String eventDesc) {
            properties.put("event_desc", AnalyticsUtilities.getNonNullValue(eventDesc));
            return this;
        }

        public Builder setExperimentNo(String experimentNo) {
            properties.put("experiment_no", AnalyticsUtilities.getNonNullValue(experimentNo));
            return this;
        }

        /**
         * The value is stored as a String, not a boolean, and the key is "test_event" without the
         * "is" prefix.
         */
        public Builder setIsTestEvent(String isTestEvent) {
            properties.put("test_event", AnalyticsUtilities.getNonNullValue(isTestEvent));
            return this;
        }

        public Builder setScreen(String screen) {
            properties.put("screen", AnalyticsUtilities.getNonNullValue(screen));
            return this;
        }

    }
}
