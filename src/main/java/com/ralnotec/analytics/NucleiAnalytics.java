/*
 * Routes basic and advanced tracking calls either to the shared AnalyticsHandler or, in
 * own-analytics mode, only to the registered callbacks. The nested Builder collects the
 * configuration and checks it in build. Constructing the instance sets the logger's debug flag and
 * hands the builder to AnalyticsHandler setup. Handler-bound events get a network_strength
 * property added to the caller's property map before a copy is passed on. Listeners receive the
 * same map in both modes. Trait updates are forwarded to the handler together with the application
 * context.
 */
package com.ralnotec.analytics;

import android.content.Context;
import android.text.TextUtils;

import com.ralnotec.analytics.handler.AnalyticsHandler;
import com.ralnotec.analytics.interfaces.AnalyticCallback;
import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.analytics.model.AnalyticsEventsModel;
import com.ralnotec.analytics.util.AnalyticsImlException;
import com.ralnotec.analytics.util.AnalyticsUtilities;
import com.ralnotec.analytics.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import n.v;

public class NucleiAnalytics implements IAnalytics {
    /**
     * Kept for the instance's lifetime. Its context, permission flag, mode and listener list are
     * read on every tracking call.
     */
    private Builder anlyticsBuilder;

    /**
     * Public, so calling it directly skips the checks that Builder.build performs before
     * construction.
     */
    public NucleiAnalytics(Builder builder) {
        this.anlyticsBuilder = builder;
        Logger.setShouldDebug(builder.enableLogs);
        AnalyticsHandler.setupAppAnalytics(builder);
    }

    /**
     * Writes into the caller's own properties map, so the caller's map gains the network_strength
     * key or has it overwritten.
     */
    private void addExtraProperties(IAnalytics.Builder builder) {
        String networkType = AnalyticsUtilities.getNetworkType(this.anlyticsBuilder.applicationContext);
        builder.properties.put("network_strength", networkType);
    }

    private void trackEvent(String eventName, IAnalytics.Builder builder) {
        // When permission is false nothing reaches the handler, but trackBasic and trackAdvanced
        // still call their listeners afterwards.
        if (anlyticsBuilder.hasNucleiEventTrackPermission()) {
            addExtraProperties(builder);
            // Copied after the extra property is added, so the handler gets its own map that later
            // puts into builder.properties do not reach.
            HashMap properties = new HashMap<>(builder.properties);
            AnalyticsHandler.getInstance().track(eventName, properties);
        }
    }

    public void setExtraTraits(Map<String, String> traits) {
        AnalyticsHandler.getInstance().updateExtraTraits(anlyticsBuilder.applicationContext, traits);
    }

    public void setTraits(AnalyticsEventsModel.Traits currentTraits) {
        AnalyticsHandler.getInstance().updateTraits(anlyticsBuilder.applicationContext, currentTraits);
    }

    @Override
    public void trackAdvanced(IAnalytics.Builder builder) {
        // In default mode the event goes to the handler as click_advanced. In own-analytics mode
        // the handler is skipped, and an empty listener list is a runtime error, repeating the
        // check made in build.
        if (!anlyticsBuilder.isOwnAnalytics) {
            trackEvent("click_advanced", builder);
        } else {
            if (AnalyticsUtilities.isNullOrEmpty(anlyticsBuilder.listenersList)) {
                throw new RuntimeException("NoAnalyticCallbackImplementationException: AnalyticCallback not implemented");
            }
        }
        // Runs in both modes with the caller's map. In default mode that map already holds
        // network_strength when tracking permission is granted.
        for (AnalyticCallback analyticCallback : anlyticsBuilder.listenersList) {
            analyticCallback.trackAdvancedEvent(builder.properties);
        }
    }

    @Override
    public void trackBasic(IAnalytics.Builder builder) {
        // Same split as trackAdvanced, with the event name click_basic.
        if (!anlyticsBuilder.isOwnAnalytics) {
            trackEvent("click_basic", builder);
        } else {
            if (AnalyticsUtilities.isNullOrEmpty(anlyticsBuilder.listenersList)) {
                throw new RuntimeException("NoAnalyticCallbackImplementationException: AnalyticCallback not implemented");
            }
        }
        for (AnalyticCallback analyticCallback : anlyticsBuilder.listenersList) {
            analyticCallback.trackBasicEvent(builder.properties);
        }
    }

    /**
     * Fluent setters return this, and the outer class and the handler read the fields through the
     * getters. Defaults are: tracking permission true, own-analytics false, environment 0, and
     * empty listener and interceptor lists.
     */
    public static class Builder {
        private Context applicationContext;
        private String partnerKey;
        private String baseUrl;
        private int sdkEnvironment;
        private boolean enableLogs;
        private ArrayList<AnalyticCallback> listenersList = new ArrayList<>();
        private ArrayList<v> interceptorList = new ArrayList<>();
        private boolean isOwnAnalytics = false;
        private boolean nucleiEventTrackPermission = true;

        public Builder(Context context) {
            this.applicationContext = context;

        }

        public Builder setNucleiEventTrackPermission(boolean nucleiEventTrackPermission) {
            this.nucleiEventTrackPermission = nucleiEventTrackPermission;
            return this;
        }

        public Builder setPartnerKey(String partnerKey) {
            this.partnerKey = partnerKey;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setSdkEnvironment(int sdkEnvironment) {
            this.sdkEnvironment = sdkEnvironment;
            return this;
        }

        public Builder setEnableLogs(boolean enableLogs) {
            this.enableLogs = enableLogs;
            return this;
        }

        /**
         * Duplicates are kept, so a callback added twice receives each event twice.
         */
        public Builder addAnalyticListener(AnalyticCallback callback) {
            this.listenersList.add(callback);
            return this;
        }

        public Builder addAnalyticInterceptor(v interceptor) {
            this.interceptorList.add(interceptor);
            return this;
        }

        public Builder setOwnAnalytics(boolean ownAnalytics) {
            this.isOwnAnalytics = ownAnalytics;
            return this;
        }

        public NucleiAnalytics build() {
            // TextUtils.isEmpty treats null and "" alike. No base URL with environment 0 fails. An
            // empty base URL with environment 2 passes, as does a base URL with environment 0.
            if (TextUtils.isEmpty(baseUrl) && sdkEnvironment == 0) {
                throw new AnalyticsImlException("Set either baseUrl or sdkEnvironment");
            }
            // Own mode bypasses the handler, so without a listener the events would have no
            // receiver.
            if (isOwnAnalytics) {
                if (AnalyticsUtilities.isNullOrEmpty(listenersList))
                    throw new AnalyticsImlException("Set either AnalyticCallbackListener or isOwnAnalytics to true");
            }
            return new NucleiAnalytics(this);
        }

        public Context getApplicationContext() {
            return applicationContext;
        }

        public String getPartnerKey() {
            return partnerKey;
        }

        /**
         * Returns the live list, so listeners added through it after build are still called.
         */
        public ArrayList<AnalyticCallback> getListeners() {
            return listenersList;
        }

        public ArrayList<v> getInterceptorList() {
            return interceptorList;
        }

        public boolean isOwnAnalytics() {
            return isOwnAnalytics;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        public boolean hasNucleiEventTrackPermission() {
            return nucleiEventTrackPermission;
        }

        public boolean isEnableLogs() {
            return enableLogs;
        }
    }
}
