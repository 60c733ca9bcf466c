package com.peltara.androidcommons.logging;

/**
 * Logger interface.
 */
public interface LogSink {
    /**
     * Log a message
     *
     * @param message The message to log
     */
    public void log(String message);
}
