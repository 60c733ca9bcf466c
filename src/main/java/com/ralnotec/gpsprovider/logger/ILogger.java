package com.ralnotec.gpsprovider.logger;

/** Where the location code logs. */
public interface ILogger {
    void log(String tag, String message);

    void log(String tag, Throwable throwable);
}
