/*
 * Collects tracking parameters in one insertion-ordered map that toString serialises as JSON with
 * Gson. The typed getters and setters go through delegate fields. Every delegate refers to that
 * same map, so each setter writes a key that toString emits. Initialisation order matters:
 * paramsDelegate is assigned first, the two cast fields follow it, and the initializer block then
 * copies chatProviderDelegate.
 */
package com.welrolix.sdkcore.model;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public class TrackingParams {
    private final String trackKey;
    /**
     * LinkedHashMap keeps keys in the order they were first set, so the JSON lists them that way.
     */
    private final Map<String, String> paramsDelegate = new LinkedHashMap<String, String>();

    protected final Map<String, String> getParamsDelegate() {
        return this.paramsDelegate;
    }

    public final String getTrackKey() {
        return this.trackKey;
    }

    public TrackingParams(String trackKey) {
        super();
        this.trackKey = trackKey;
    }

    @Override
    public String toString() {
        Map<String, String> params = this.paramsDelegate;
        // These two keys are written into the shared map on every call. They stay in the map
        // afterwards, and any earlier values under them are overwritten.
        params.put("mobilePlatform", "Android");
        params.put("webTouchpointMode", "conversational");
        String json = (new Gson()).toJson(params);
        return json;
    }

    // Map-delegated property lookup: a key that was never set is an error, an explicit null is returned
    private static Object getDelegatedValue(Map map, String key) {
        Object value = map.get(key);
        // A key holding null is still returned as null. Only a key that was never put throws.
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("No value set for " + key);
        }
        return value;
    }

    public final String getAiAccountName() {
        return (String)getDelegatedValue(this.aiAccountNameDelegate, "aiAccountName");
    }

    public final void setAiAccountName(String value) {
        this.aiAccountNameDelegate.put("aiAccountName", value);
    }

    /**
     * Casts the shared map, so it needs paramsDelegate to be assigned before this initializer
     * runs.
     */
    private final Map aiAccountNameDelegate = (Map)this.paramsDelegate;

    public final String getChatProvider() {
        return (String)getDelegatedValue(this.chatProviderDelegate, "chatProvider");
    }

    public final void setChatProvider(String value) {
        this.chatProviderDelegate.put("chatProvider", value);
    }

    private final Map chatProviderDelegate = (Map)this.paramsDelegate;

    public final String getKnowledgeBase() {
        return (String)getDelegatedValue(this.knowledgeBaseDelegate, "knowledgeBase");
    }

    public final void setKnowledgeBase(String value) {
        this.knowledgeBaseDelegate.put("knowledgeBase", value);
    }

    private final Map knowledgeBaseDelegate;

    {
        // Runs after chatProviderDelegate is assigned, so knowledgeBaseDelegate refers to the same
        // shared map.
        this.knowledgeBaseDelegate = this.chatProviderDelegate;
    }
}
