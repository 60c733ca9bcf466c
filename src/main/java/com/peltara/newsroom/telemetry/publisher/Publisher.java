package com.peltara.newsroom.telemetry.publisher;

import com.peltara.newsroom.telemetry.TelemetryType;

/** Publishes telemetry payloads. */
public interface Publisher<P> {
    /**
     * Publishes the given telemetry payload.
     *
     * @param telemetry the type of data to publish
     * @param payload the data being published
     */
    void publish(TelemetryType telemetry, P payload);
}
