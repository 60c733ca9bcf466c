/*
 * Pairs a primary string map with a fallback map; only the primary map can be replaced after
 * construction, through setStrings.
 */
package com.garrilio.chat.form;

import java.util.Map;

public final class BrandingBundle {
    private Map<String, String> fallBackStrings;
    private Map<String, String> strings;

    public BrandingBundle(Map<String, String> strings, Map<String, String> fallBackStrings) {
        this.strings = strings;
        this.fallBackStrings = fallBackStrings;
    }

    public final Map<String, String> getFallBackStrings() {
        return this.fallBackStrings;
    }

    public final Map<String, String> getStrings() {
        return this.strings;
    }

    public final void setStrings(Map<String, String> map) {
        this.strings = map;
    }
}
