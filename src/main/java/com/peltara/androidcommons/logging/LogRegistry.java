package com.peltara.androidcommons.logging;

/**
 * Holds the static default {@link LogSink}.
 */
public class LogRegistry {
    private static volatile LogSink sink;

    static {
        // Starts as a no-op sink, so getSink never returns null.
        sink = new NoOpLogSink();
    }

    /**
     * Get the log sink
     *
     * @return instance of sink
     */
    public static LogSink getSink() {
        return sink;
    }
}
