// Stand-in for AppsFlyer's AppsFlyerLib (com.appsflyer:af-android-sdk), an attribution service that is not rebuilt
// here: one instance that keeps its key and listener and the events it is handed. With no attribution server,
// start reports to the listener that no conversion data came.
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    String devKey;
    AppsFlyerConversionListener conversionListener;
    boolean started;
    final List<Map<String, Object>> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        started = true;
        if (conversionListener != null) {
            conversionListener.onConversionDataFail("no attribution server in this build");
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = new HashMap<>(eventValues == null ? new HashMap<String, Object>() : eventValues);
        event.put("af_event_name", eventName);
        events.add(event);
    }
}
