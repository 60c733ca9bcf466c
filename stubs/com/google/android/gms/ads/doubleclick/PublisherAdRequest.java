// Stand-in for Google Mobile Ads' PublisherAdRequest: holds the custom targeting it is given.
package com.google.android.gms.ads.doubleclick;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PublisherAdRequest {
    private final Map<String, String> targeting;

    private PublisherAdRequest(Map<String, String> targeting) {
        this.targeting = targeting;
    }

    @Override
    public String toString() {
        return "PublisherAdRequest" + targeting;
    }

    public static final class Builder {
        private final Map<String, String> targeting = new LinkedHashMap<>();

        public Builder addCustomTargeting(String key, String value) {
            targeting.put(key, value);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(new LinkedHashMap<>(targeting));
        }

        @Override
        public String toString() {
            return "PublisherAdRequest.Builder" + targeting;
        }
    }
}
