/*
 * Retrofit endpoints for the analytics service: one posts an events body and discards the response
 * body, the other fetches the config for an app.
 */
package com.ralnotec.analytics.network;

import com.ralnotec.analytics.model.AnalyticsConfigModel;
import com.ralnotec.analytics.model.AnalyticsEventsModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AnalyticsApi {

    @POST("/api/analytics/sdk-process/handleRequest")
    public Call<Void> pushAnalyticsData(@Header("X-EVENT-KEY") String key,@Body AnalyticsEventsModel request);

    @GET("api/analytics/blacklist-event/getAllByTokenId/{appId}")
    public Call<AnalyticsConfigModel> getAnalyticsConfig(@Path("appId") String appId);

}
