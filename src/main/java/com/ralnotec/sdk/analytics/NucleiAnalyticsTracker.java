/*
 * Routes analytics events to the base app provider from getProviderComponent(), to the client from
 * getCleverTap() when it is non-null, and, for the deprecated IAnalytics.Builder overloads, to
 * getNucleiAnalyticsSdk(). For NucleiEventAnalytics.Builder, collectEvents trims the map the
 * provider gets, while pushCleverTapEvents sends every entry keyed by customKey. Both
 * trackAdvanced overloads end with sendNucleiHeartBeat, which feeds the static heartbeatSubject.
 * Its one subscription throttles heartbeats and delivers them to onNucleiHeartBeat on the Android
 * main thread.
 */
package com.ralnotec.sdk.analytics;

import com.ralnotec.analytics.interfaces.IAnalytics;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j.d.k0.b;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class NucleiAnalyticsTracker {
    public static final String TAG = "NucleiAnalyticsTracker";

    /**
     * Set up with its subscription on the first sendNucleiHeartBeat call and reused afterwards.
     */
    private static b<Boolean> heartbeatSubject;

    /**
     * Keeps the events before the first "desc_" key and at most 15 events from there on.
     */
    private static LinkedHashMap<NucleiEvent, String> collectEvents(
            NucleiEventAnalytics.Builder builder) {
        // Example: take the keys event_category, screen, desc_1 to desc_15 and content, 18 entries
        // in all. The first loop copies two and stops at index 2, and the second copies indexes 2
        // to 16, so content is dropped. Non-desc keys added after the first desc_ key also use up
        // the 15 places.
        LinkedHashMap<NucleiEvent, String> finalEventMap = new LinkedHashMap<>();
        int count = 0;
        for (; count < builder.events.size(); count++) {
            // String.matches needs the whole key to fit, so desc_15 matches but description does
            // not; inclusiveKey must be non-null here.
            if (builder.events.keySet().toArray(new NucleiEvent[count])[count].inclusiveKey
                    .matches("desc_[0-9].*"))
                break;
            final NucleiEvent key = (NucleiEvent) builder.events.keySet().toArray()[count];
            finalEventMap.put(key, builder.events.get(builder.events.keySet().toArray()[count]));
        }
        // With no desc_ key, count equals the size and this loop copies nothing.
        for (int index = count; index < count + 15 && index < builder.events.size(); index++) {
            final NucleiEvent key = (NucleiEvent) builder.events.keySet().toArray()[index];
            finalEventMap.put(key, builder.events.get(builder.events.keySet().toArray()[index]));
        }
        return finalEventMap;
    }

    private static void pushCleverTapEvents(NucleiEventAnalytics.Builder builder) {
        Logger.log(TAG, "cleverTap: " + builder.events);
        if (NucleiApplication.getInstance().getCleverTap() != null) {
            LinkedHashMap<String, Object> cleverTapMap = new LinkedHashMap<>();

            // Built from the unfiltered builder; events sharing a customKey keep only the later
            // value.
            for (final NucleiEvent key : builder.events.keySet()) {
                cleverTapMap.put(key.customKey, builder.events.get(key));
            }
            Logger.log(cleverTapMap);
            // The event name is the value stored under customKey event_desc, or null if there is
            // none.
            NucleiApplication.getInstance().getCleverTap()
                    .pushEvent((String) cleverTapMap.get("event_desc"),
                            cleverTapMap);
        }
    }

    /**
     * Emits a heartbeat; heartbeats are throttled by the SDK's heartbeat timeout.
     */
    public static void sendNucleiHeartBeat() {
        if (heartbeatSubject == null) {
            heartbeatSubject = b.d();
            // The heartbeat timeout is read once inside this call, so later changes to it do not
            // alter throttling.
            subscribeHeartbeat();
        }
        heartbeatSubject.onNext(true);
    }

    /**
     * @param isShouldLogCleverTap if true it will log click event to clever tap along with nuclei
     *                             analytics
     */
    @Deprecated
    public static void track(IAnalytics.Builder event,
            boolean isShouldLogCleverTap) {
        Logger.log(TAG, "track: " + event.properties);
        // Without the SDK only trackBasic is skipped; the provider still hears about the event.
        if (NucleiApplication.getInstance().getNucleiAnalyticsSdk() != null) {
            NucleiApplication.getInstance().getNucleiAnalyticsSdk().trackBasic(event);
        }
        NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider()
                .onAnalyticsEventTrack("click_basic", event.properties);
        if (isShouldLogCleverTap) {
            logCleverTapProperties(event);
        }
    }

    @Deprecated
    public static void trackAdvanced(IAnalytics.Builder event,
            boolean isShouldLogCleverTap) {
        Logger.log(TAG, "trackAdvanced: " + event.properties);
        if (NucleiApplication.getInstance().getNucleiAnalyticsSdk() != null) {
            NucleiApplication.getInstance().getNucleiAnalyticsSdk().trackAdvanced(event);
        }
        NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider()
                .onAnalyticsEventTrack("click_advanced", event.properties);
        if (isShouldLogCleverTap) {
            logCleverTapProperties(event);
        }
        // Only the advanced path emits a heartbeat.
        sendNucleiHeartBeat();
    }

    public static void trackCleverTapEvent(String eventName, Map<String, Object> eventMap) {
        Logger.log(TAG, "cleverTap: " + eventMap);
        if (NucleiApplication.getInstance().getCleverTap() != null) {
            // With no client the event is dropped after logging.
            NucleiApplication.getInstance().getCleverTap().pushEvent(eventName, eventMap);
        }
    }

    public static void track(NucleiEventAnalytics.Builder builder) {
        Logger.log(TAG, "track: " + builder.events);
        // The provider gets the trimmed map, while pushCleverTapEvents still sends every entry.
        LinkedHashMap<NucleiEvent, String> finalEventMap = collectEvents(builder);
        NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider()
                .onAnalyticsEventTrack("click_basic", finalEventMap);
        pushCleverTapEvents(builder);
    }

    @Deprecated
    private static void logCleverTapProperties(IAnalytics.Builder event) {
        Logger.log(TAG, "cleverTap: " + event.properties);
        if (NucleiApplication.getInstance().getCleverTap() != null) {
            // The properties object is cast to a raw Map, and its event_desc property names the
            // event.
            NucleiApplication.getInstance().getCleverTap()
                    .pushEvent(event.properties.getProperty("event_desc"),
                            (Map) event.properties);
        }
    }

    public static void trackAdvanced(NucleiEventAnalytics.Builder builder) {
        Logger.log(TAG, "track: " + builder.events);
        LinkedHashMap<NucleiEvent, String> finalEventMap = collectEvents(builder);
        NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider()
                .onAnalyticsEventTrack("click_basic", finalEventMap);
        pushCleverTapEvents(builder);
        sendNucleiHeartBeat();
    }

    /**
     * throttleFirst passes the first heartbeat of each getHeartbeatTimeout() window and drops the
     * rest. Example: with 5000 ms, calls at 0, 1000 and 6000 ms reach handleHeartbeat at 0 and
     * 6000.
     */
    private static void subscribeHeartbeat() {
        // subscription for heartbeat analytics
        heartbeatSubject
                .subscribeOn(j.d.j0.a.b())
                .throttleFirst(SDKManager.getInstance().getHeartbeatTimeout(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(heartbeat -> {
                   handleHeartbeat(heartbeat);
                }, throwable -> {
                   logHeartbeatError(throwable);
                });
    }

    private static void handleHeartbeat(Boolean heartbeat) throws Exception {
        Logger.log(TAG, "subscribeToHeartbeat");
        // The Boolean is ignored; each emission that survives throttling causes one
        // onNucleiHeartBeat call.
        NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider()
                .onNucleiHeartBeat();
    }

    private static void logHeartbeatError(Throwable throwable) throws Exception {
        Logger.log(TAG, "error in subscribeToHeartbeat: " + throwable.getMessage());
    }
}
