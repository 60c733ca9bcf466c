/*
 * Converts the config JSON text into a MitmConfigResponse. parseConfig walks the "endpoints" array
 * and dispatches on each entry's "scheme". https and http entries become endpoint objects,
 * rogue_wifi entries have their three prefix arrays appended to shared lists, and entries with any
 * other scheme are ignored. A missing required key or a wrong type throws JSONException out of
 * parseConfig, so a malformed document produces no partial result.
 */
package com.peltara.veltavia.internal.config;

import com.peltara.networksecurity.deviceconfig.HttpEndpoint;
import com.peltara.networksecurity.deviceconfig.HttpsEndpoint;
import com.peltara.networksecurity.deviceconfig.MitmConfig;
import com.peltara.networksecurity.deviceconfig.RogueWifiConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import shared.platform.logging.api.Logger2;
import shared.platform.logging.api.LoggerFactory;

final class MitmConfigParser {

    private final Logger2 logger = LoggerFactory.getLogger(MitmConfigParser.class);

    private static HttpEndpoint parseHttpEndpoint(JSONObject endpoint) throws JSONException {
        String url = endpoint.getString("url");
        String contentHash = endpoint.getString("content_hash");
        return new HttpEndpoint("http://" + url, contentHash, null, getStringList(endpoint, "https_urls"));
    }

    static MitmConfigResponse parseConfig(String json) throws JSONException {
        JSONObject config = new JSONObject(json);
        JSONArray endpoints = config.getJSONArray("endpoints");
        List httpsEndpoints = new ArrayList();
        List httpEndpoints = new ArrayList();
        List ssidPrefixes = new ArrayList();
        List bssidPrefixes = new ArrayList();
        List hostnamePrefixes = new ArrayList();
        for (int i = 0; i < endpoints.length(); i++) {
            JSONObject endpoint = endpoints.getJSONObject(i);
            String scheme = endpoint.getString("scheme");
            if ("https".equals(scheme)) {
                httpsEndpoints.add(parseHttpsEndpoint(endpoint));
            } else if ("http".equals(scheme)) {
                httpEndpoints.add(parseHttpEndpoint(endpoint));
            } else if ("rogue_wifi".equals(scheme)) {
                // Prefixes from several rogue_wifi entries accumulate in the order the entries
                // appear, and duplicates are kept.
                bssidPrefixes.addAll(getStringList(endpoint, "bssid_prefixes"));
                ssidPrefixes.addAll(getStringList(endpoint, "ssid_prefixes"));
                hostnamePrefixes.addAll(getStringList(endpoint, "hostname_prefixes"));
            }
        }
        // Only version and ttl are optional. version falls back to "0" and ttl to 86400 seconds,
        // which is one day. This matches the fallback in MitmConfigStore.getTtlSeconds.
        return MitmConfigResponse.create(config.optString("version", "0"), new MitmConfig(true, httpEndpoints, httpsEndpoints, new RogueWifiConfig(bssidPrefixes, ssidPrefixes, hostnamePrefixes, true), null, null), config.optInt("ttl", 86400));
    }

    private static List<String> getStringList(JSONObject object, String key) throws JSONException {
        // getJSONArray throws if the key is absent or not an array, and getString throws on any
        // element that cannot be read as a string. An empty array yields an empty list.
        JSONArray array = object.getJSONArray(key);
        ArrayList arrayList = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            arrayList.add(array.getString(i));
        }
        return arrayList;
    }

    private static HttpsEndpoint parseHttpsEndpoint(JSONObject endpoint) throws JSONException {
        String url = endpoint.getString("url");
        List<String> tlsVersions = getStringList(endpoint, "tls_version");
        List<String> hashes = getStringList(endpoint, "hashes");
        List<String> cipherSuites = getStringList(endpoint.getJSONObject("tls_cipher_suite"), "android_cipher_suite");
        return new HttpsEndpoint("https://" + url, hashes, tlsVersions, cipherSuites);
    }
}
