package com.evdelia.hceservice.util;

/** Where the HCE SDK finds its card server (a setting; this machine by default). */
public final class UrlProvider {
    public static String baseUrl = "http://localhost:10090";

    private UrlProvider() {
    }
}
