/*
 * Resolves a service name to its endpoint data in three stages: the in-memory map, then the
 * discovery JSON kept in the "discovery_data" preference, then a live request to the discovery
 * service. A fresh answer replaces the whole stored JSON. Every resolved entry is put into the
 * in-memory map, so later lookups for that name never touch preferences or the network again. All
 * lookups are synchronized on the client.
 */
package com.peltara.restclient.internal;

import android.content.Context;
import android.util.Base64;

import com.peltara.androidcommons.util.PreferencesProvider;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.discovery.DiscoveryEndpointData;
import com.peltara.restclient.discovery.DiscoveryFactory;
import com.peltara.restclient.discovery.DiscoveryInfo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Finds each service's endpoint: first in the data given by the builder, then in the endpoint list
 * stored from the last discovery answer, else it asks the discovery service (GET discoveryUrl with
 * the "Service-Key" header). The answer {"services": {name: {"url": .., "auth_url": ..}}} is kept only
 * when its "Signature" header (Base64) verifies over the body, unless in debug mode.
 */
public final class DiscoveryClient {
    public final PreferencesProvider prefs;
    private final OkHttpClient client;
    /**
     * This map is seeded with a copy of the builder's data and grows as lookups succeed; entries
     * are never removed.
     */
    private final Map<String, DiscoveryEndpointData> endpoints;
    private final DiscoveryFactory verifier;
    private final boolean debug;
    private final DiscoveryInfo info;

    public DiscoveryClient(OkHttpClient client, Context context, Map<String, DiscoveryEndpointData> discoveryData,
                           DiscoveryFactory verifier, boolean debug, DiscoveryInfo info) {
        this.client = client;
        this.prefs = new PreferencesProvider(context, "discovery_shared_prefs");
        this.endpoints = new HashMap<>(discoveryData);
        this.verifier = verifier;
        this.debug = debug;
        this.info = info;
    }

    public synchronized DiscoveryEndpointData getEndpointData(String serviceName) throws LookoutRestException {
        DiscoveryEndpointData data = endpoints.get(serviceName);
        if (data != null) {
            return data;
        }
        String stored = prefs.getPreferences().getString("discovery_data", null);
        // A refetch happens only when nothing is stored or the stored list lacks this name. Stored
        // JSON that cannot be read throws from readServices instead of leading to a refetch.
        if (stored == null || !readServices(stored).containsKey(serviceName)) {
            stored = fetch();
            // The answer is stored before it is searched, so the stored list is replaced even if
            // the name turns out to be missing below.
            prefs.getEditor().putString("discovery_data", stored).apply();
        }
        data = readServices(stored).get(serviceName);
        if (data == null) {
            throw new LookoutRestException("Discovery has no endpoint for " + serviceName);
        }
        endpoints.put(serviceName, data);
        return data;
    }

    private String fetch() throws LookoutRestException {
        Request.Builder request = new Request.Builder().url(info.getDiscoveryUrl());
        // The key header is sent only when the DiscoveryInfo has a key.
        if (info.getServiceKey() != null) {
            request.header("Service-Key", info.getServiceKey());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new LookoutRestException("Discovery failed: " + response.code());
            }
            byte[] body = response.body().bytes();
            String signature = response.header("Signature");
            // In debug mode the check is skipped entirely, and even a missing header is accepted.
            // Otherwise the verifier gets the header's ASCII bytes and the raw body bytes, the
            // same bytes that are then decoded as UTF-8.
            if (!debug && (signature == null || !verifier.verify(signature.getBytes(StandardCharsets.US_ASCII), body))) {
                throw new LookoutRestException("Discovery signature not verified");
            }
            return new String(body, StandardCharsets.UTF_8);
        } catch (LookoutRestException e) {
            throw e;
        } catch (Exception e) {
            throw new LookoutRestException("Discovery failed", e);
        }
    }

    private static Map<String, DiscoveryEndpointData> readServices(String json) throws LookoutRestException {
        Map<String, DiscoveryEndpointData> map = new HashMap<>();
        try {
            JSONObject services = new JSONObject(json).getJSONObject("services");
            for (java.util.Iterator<String> it = services.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONObject service = services.getJSONObject(name);
                // "url" is required and a missing one throws a JSONException, which becomes a
                // LookoutRestException. "auth_url" is optional and is null when absent.
                map.put(name, new DiscoveryEndpointData(service.getString("url"), service.optString("auth_url", null)));
            }
        } catch (JSONException e) {
            throw new LookoutRestException("Unreadable discovery data", e);
        }
        return map;
    }
}
