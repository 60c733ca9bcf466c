// Stand-in for AppsFlyer's AppsFlyerConversionListener (com.appsflyer:af-android-sdk), an attribution service that
// is not rebuilt here: the install-attribution callbacks.
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String errorMessage);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String errorMessage);
}
