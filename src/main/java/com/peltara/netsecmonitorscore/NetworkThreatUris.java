package com.peltara.netsecmonitorscore;

import android.net.Uri;

import org.apache.commons.lang3.StringUtils;

/**
 * Contains the threat URIs created by NetworkSecurityMonitors
 */
public class NetworkThreatUris {

    /**
     * Base uri for all network security monitor threats
     */
    public static final Uri CONTENT_URI = new Uri.Builder().scheme("devices").authority("com.peltara").appendPath("threats")
            .appendPath("netsec_monitor").build();

    /**
     * Builds the uri for the provided threat id
     *
     * @param threatId the threat id
     * @return the threat uri
     */
    public static Uri buildThreatUri(long threatId) {
        return Uri.withAppendedPath(CONTENT_URI, String.valueOf(threatId));
    }

    /**
     * Checks if this uri is a threat uri
     *
     * @param path the uri to check
     * @return true if this is a threat uri, false otherwise
     */
    public static boolean isThreatUri(String path) {
        // Null, empty or whitespace-only input returns false; otherwise any string starting with
        // CONTENT_URI's text matches, including CONTENT_URI itself.
        return !StringUtils.isBlank(path) && path.startsWith(CONTENT_URI.toString());
    }
}
