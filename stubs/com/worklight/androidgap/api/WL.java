// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: the hybrid app's platform object, made once per process.
package com.worklight.androidgap.api;

import android.content.Context;

import com.worklight.wlclient.api.WLClient;

public class WL {
    private static WL instance;
    private final WLClient client;

    private WL(Context context) {
        client = WLClient.createInstance(context);
    }

    public static synchronized WL createInstance(Context context) {
        if (instance == null) {
            instance = new WL(context);
        }
        return instance;
    }
}
