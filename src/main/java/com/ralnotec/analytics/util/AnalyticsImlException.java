package com.ralnotec.analytics.util;

/**
 * Thrown when the analytics SDK is set up in a way it cannot work with.
 */
public class AnalyticsImlException extends RuntimeException {
    public AnalyticsImlException(String message) {
        super(message);
    }
}
