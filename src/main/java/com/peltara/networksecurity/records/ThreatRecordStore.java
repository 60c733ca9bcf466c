/*
 * Only reads. The constructor looks up the application through the platform Component, and each
 * getter passes one kind string to read(). read() builds the three keys and leaves each field null
 * when its preference is absent.
 */
package com.peltara.networksecurity.records;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.bluffdale.enums.Response;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;

/**
 * The network threat records, one per kind (MITM, gateway address change, port scan), kept in the
 * "network_threat_records" preferences under KIND_detection_time, KIND_response and KIND_sync_time.
 */
public final class ThreatRecordStore {
    private final SharedPreferences preferences;

    public ThreatRecordStore() {
        this.preferences = Components.get(Component.class).application()
                .getSharedPreferences("network_threat_records", Context.MODE_PRIVATE);
    }

    public ThreatRecord getMitmRecord() {
        return read("mitm");
    }

    public ThreatRecord getGatewayChangeRecord() {
        return read("gateway_change");
    }

    public ThreatRecord getPortScanRecord() {
        return read("port_scan");
    }

    private ThreatRecord read(String kind) {
        // A stored response must be the exact name of a Response constant, or valueOf throws
        // IllegalArgumentException.
        String response = preferences.getString(kind + "_response", null);
        return new ThreatRecord(readLong(kind + "_detection_time"),
                response == null ? null : Response.valueOf(response), readLong(kind + "_sync_time"));
    }

    private Long readLong(String key) {
        // contains() is checked first so that a missing key yields null rather than the 0 default.
        // A key stored as another type makes getLong throw ClassCastException.
        return preferences.contains(key) ? preferences.getLong(key, 0L) : null;
    }
}
