/*
 * Builds the Retrofit client for AnalyticsApi from the settings in a NucleiAnalytics.Builder and
 * caches it in a static field.
 */
package com.ralnotec.analytics.network;

import com.ralnotec.analytics.NucleiAnalytics;
import com.ralnotec.network.NetworkWrapper;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public class AnalyticsApiClient {

    private static AnalyticsApi analyticsApi;

    /**
     * Only the first call builds the client; later calls return the cached instance and ignore
     * whatever builder they pass.
     */
    public static AnalyticsApi getAnalyticsApi(NucleiAnalytics.Builder builder) {
        if(analyticsApi == null) {
            analyticsApi = getRetrofit(builder).create(AnalyticsApi.class);
        }
        return analyticsApi;
    }

    private static Retrofit getRetrofit(NucleiAnalytics.Builder builder) {
        // The read timeout of 120 seconds is much longer than the write timeout of 10 seconds and
        // the connect timeout of 7 seconds, and debug logging follows isEnableLogs.
        return new NetworkWrapper.Builder(builder.getApplicationContext())
                .setBaseUrl(builder.getBaseUrl())
                .setDebuggable(builder.isEnableLogs())
                .setBaseUrl(builder.getBaseUrl())
                .setReadTimeout(120L, TimeUnit.SECONDS)
                .setWriteTimeout(10L, TimeUnit.SECONDS)
                .setConnectTimeout(7L, TimeUnit.SECONDS)
                .build().getRetrofit();
    }

}
