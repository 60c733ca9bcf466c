package com.peltara.newsroom.telemetry;

/** The type of publishing system to use. */
public enum PublisherType {
    /**
     * METRON makes TelemetryFactory build a MetronPublisher; NONE makes it build a NonePublisher.
     */
    METRON,
    // If there is no publisher configured
    NONE
}
