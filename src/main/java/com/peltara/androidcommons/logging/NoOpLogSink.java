package com.peltara.androidcommons.logging;

/**
 * Default {@link LogSink} implementation that does nothing
 */
public final class NoOpLogSink implements LogSink {
    /**
     * Discards every message, null included. Nothing is written anywhere.
     */
    @Override
    public final void log(String message) {
    }
}
