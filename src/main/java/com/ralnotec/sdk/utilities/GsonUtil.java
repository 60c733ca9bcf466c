/*
 * Gives one lazily made instance that wraps a single default Gson, which the from-JSON helpers
 * pass their calls on to.
 */
package com.ralnotec.sdk.utilities;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The one Gson the SDK reads and writes its stored JSON with.
 */
public class GsonUtil {

    private static GsonUtil gsonUtil;
    private final Gson gson = new Gson();

    private GsonUtil() {
    }

    /**
     * Synchronized so two threads calling at the same time can't each build an instance.
     */
    public static synchronized GsonUtil getInstance() {
        if (gsonUtil == null) {
            gsonUtil = new GsonUtil();
        }
        return gsonUtil;
    }

    public Gson getGson() {
        return gson;
    }

    public <T> T fromJson(String json, Class<T> modelClass) {
        return gson.fromJson(json, modelClass);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
