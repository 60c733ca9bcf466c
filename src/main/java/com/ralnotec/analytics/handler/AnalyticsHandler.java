/*
 * Keeps one process-wide handler built from the NucleiAnalytics builder. setupAppAnalytics must
 * run before getInstance, which throws otherwise, and a second setup replaces the handler together
 * with any traits stored on it. Traits set through the two update methods are kept on the instance
 * and attached to every later event. track wraps a single event in a batch with a fresh message
 * id, a UTC timestamp and the OS name and version. It then posts the batch asynchronously through
 * the Retrofit API and only logs the outcome.
 */
package com.ralnotec.analytics.handler;

import android.content.Context;
import android.os.Build;

import com.ralnotec.analytics.NucleiAnalytics;
import com.ralnotec.analytics.model.AnalyticsEventsModel;
import com.ralnotec.analytics.network.AnalyticsApiClient;
import com.ralnotec.analytics.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends each tracked event, with the device context and the user's traits, to the analytics server
 * (AnalyticsApi.pushAnalyticsData, keyed by the partner key). One handler per process, set up by NucleiAnalytics.
 */
public final class AnalyticsHandler {
    private static AnalyticsHandler instance;

    private final NucleiAnalytics.Builder builder;
    private AnalyticsEventsModel.Traits traits;
    private Map<String, String> extraTraits;

    private AnalyticsHandler(NucleiAnalytics.Builder builder) {
        this.builder = builder;
    }

    public static synchronized void setupAppAnalytics(NucleiAnalytics.Builder builder) {
        instance = new AnalyticsHandler(builder);
    }

    public static synchronized AnalyticsHandler getInstance() {
        if (instance == null) throw new IllegalStateException("NucleiAnalytics is not built yet");
        return instance;
    }

    /**
     * The context is not used here. The new traits replace the earlier ones as a whole rather than
     * merging with them, and passing null clears them.
     */
    public void updateTraits(Context context, AnalyticsEventsModel.Traits traits) {
        this.traits = traits;
    }

    public void updateExtraTraits(Context context, Map<String, String> extraTraits) {
        this.extraTraits = extraTraits;
    }

    public void track(String eventName, HashMap<Object, Object> properties) {
        AnalyticsEventsModel.Events event = new AnalyticsEventsModel.Events();
        // A random UUID gives each event its own message id.
        event.messageId = UUID.randomUUID().toString();
        event.event = eventName;
        event.originalTimestamp = now();
        event.properties = properties;

        AnalyticsEventsModel model = new AnalyticsEventsModel();
        // sentAt and originalTimestamp are the same instant, because the batch is posted as soon
        // as it is built.
        model.sentAt = event.originalTimestamp;
        model.events = new ArrayList<>();
        model.events.add(event);
        model.context = new AnalyticsEventsModel.Context();
        model.context.traits = traits;
        model.context.extraTraits = extraTraits;
        model.context.os = new AnalyticsEventsModel.Context.Os();
        model.context.os.name = "Android";
        model.context.os.version = Build.VERSION.RELEASE;
        // When no traits are set, anonymousId and userId stay unset and the context carries null
        // traits.
        if (traits != null) {
            model.anonymousId = traits.anonymousId;
            model.userId = traits.userId;
        }

        // enqueue runs the request on Retrofit's background executor, so track returns at once. A
        // non-2xx code still arrives in onResponse and is only logged with its code.
        AnalyticsApiClient.getAnalyticsApi(builder).pushAnalyticsData(builder.getPartnerKey(), model)
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Logger.log("analytics", eventName + " sent: " + response.code());
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Logger.log("analytics", eventName + " not sent: " + t.getMessage());
                    }
                });
    }

    private static String now() {
        // The literal 'Z' together with the UTC zone gives, for example, 2014-03-20T10:15:30.000Z.
        // No numeric offset is ever written.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
