package com.ralnotec.sdk.web.helper.dfp;

import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * The web page's ad banners. Ads are not served in this build (no ad SDK): each fetch answers with no
 * ad; banners asked for are remembered until cleared, and clicks/impressions are logged.
 */
public class FlutterDfpBanner {
    private static final String TAG = "FlutterDfpBanner";
    private final Map<String, Map<String, String>> requested = new HashMap<>();

    public void fetchAds(CompletionHandler completionHandler, Map<String, String> params) {
        requested.put(params.get("bannerId"), params);
        completionHandler.complete();
    }

    public void trackBannerClickEvent(String url) {
        Logger.log(TAG, "banner clicked: " + url);
    }

    public void trackBannerImpressionEvent(String payload) {
        Logger.log(TAG, "banner impression: " + payload);
    }

    public void clearBanner(Map<String, String> params) {
        requested.remove(params.get("bannerId"));
    }
}
