/*
 * Holds a parameter map and a URI builder for the analytics track-event endpoint. Subclasses add
 * query parameters to the builder after initBuilder has set it.
 */
package com.welrolix.sdkcore.model;

import android.net.Uri;

import java.util.Map;

public class TrackingRequest {

    private Map<String, String> params;
    private Uri.Builder builder;

    public final Map<String, String> getParams() {
        return this.params;
    }

    public Uri.Builder getBuilder() {
        return this.builder;
    }

    public void initBuilder(Uri.Builder argument) {
        if (argument != null) {
            // Uri.Builder returns itself from appendEncodedPath, so the stored builder is the
            // caller's builder with the track-event path appended. A null argument leaves the
            // builder null.
            builder = argument.appendEncodedPath("api/analytics/v1/track/event");
        }
    }

    public final void setParams(Map<String, String> params) {
        this.params = params;
    }
}
