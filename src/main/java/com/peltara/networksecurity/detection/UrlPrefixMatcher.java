package com.peltara.networksecurity.detection;

import java.util.List;
import java.util.Locale;

/**
 * URL prefix matcher tests URLs against a list of given prefixes.
 */
public class UrlPrefixMatcher {

    private h.m.l.a.b log = h.m.l.a.c.g(UrlPrefixMatcher.class);

    /**
     * Determines if the URL starts with any of the prefixes, ignoring case.
     *
     * @param url URL to test.
     *
     * @param prefixes Expected prefixes that we want to match against.
     *
     * @return Whether or not the URL starts with one of the prefixes.
     */
    public static boolean matchesAnyPrefix(String url, List<String> prefixes) {
        // url must not be null. An empty url never matches, even against an empty prefix.
        if (url.isEmpty()) {
            return false;
        } else {
            // Locale.US keeps the case folding independent of the device locale.
            String urlLower = url.toLowerCase(Locale.US);
            for(String prefix : prefixes){
                if(urlLower.startsWith(prefix.toLowerCase(Locale.US))){
                    return true;
                }
            }
            return false;
        }
    }
}
