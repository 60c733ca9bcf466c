package com.peltara.newsroom.telemetry;

import java.io.Serializable;

/** The kinds of data to publish. */
public enum TelemetryType implements Serializable {
    /**
     * Each constant carries the event name that event() returns. TelemetryFactory.createTelemetry
     * rejects NETWORK_CONNECTION_STATE.
     */
    FILESYSTEM("FilesystemsManifest"),
    CONFIGURATION("config"),
    NETWORK_CONNECTION_STATE("NetworkConnectionState"),
    LIBRARIES("libraries");

    private final String eventName;

    private TelemetryType(String eventName) {
        this.eventName = eventName;
    }

    public final String event() {
        return this.eventName;
    }
}
