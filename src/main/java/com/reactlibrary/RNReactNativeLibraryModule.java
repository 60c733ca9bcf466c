/*
 * Exposes native Android actions to JavaScript as a React Native module registered under the name
 * that getName returns. Each method marked @ReactMethod forwards its arguments to a helper class
 * and returns nothing to the caller. Methods that act on screens also pass the current activity.
 */
package com.reactlibrary;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNReactNativeLibraryModule extends ReactContextBaseJavaModule {

  private final ReactApplicationContext reactContext;

  public RNReactNativeLibraryModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    // JavaScript looks the module up by this string, so changing it breaks existing callers on the
    // JS side.
    return "RNReactNativeLibrary";
  }



  @ReactMethod
  public void showSplashScreen(String info) {
    AnalyticsTracker2.showSplashScreen(getCurrentActivity());
  }

  @ReactMethod
  public void hideSplashScreen(String info) {
    AnalyticsTracker2.hideSplashScreen(getCurrentActivity());
  }



  @ReactMethod

  public void downloadStatementPdf(String url, String content, String authorization) {

    // The downloader starts its work from the constructor
    new StatementPdfDownloader(getCurrentActivity(), url, content, authorization);

  }

  @ReactMethod
  public void extendSession(String info) {
    AnalyticsTracker.extendSession();


  }

  @ReactMethod

  public void sendIntent(String info) {
    Intent intent = new Intent();
    intent.putExtra("result", "000");
    // Returns an OK result carrying "result"="000" to whichever activity started this one, then
    // closes it; the result is set before finish so that it is delivered.
    getReactApplicationContext().getCurrentActivity().setResult(Activity.RESULT_OK, intent);
    getReactApplicationContext().getCurrentActivity().finish();
  }

  @ReactMethod


  public void trackEvent(String catageory, String screenName, String eventName, String value) {
    AnalyticsTracker.trackEvent(catageory, screenName, eventName, value);

  }

  @ReactMethod
  public void trackView(String screenName) {
    String viewLabel = "trackView" + screenName;
    AnalyticsTracker.trackView(screenName);
  }

  @ReactMethod
  public void triggerIRCTCAppsFlyerEvent(String eventName) {
    AnalyticsTracker.triggerAppsFlyerEvent(eventName);
  }


  @ReactMethod
  public void triggerIRCTCCleverTapEvent(String eventData) {
    AnalyticsTracker.triggerCleverTapEvent(eventData);
  }

  @ReactMethod
  public void invalidateSession(String info) {
    AnalyticsTracker.invalidateSession();
  }

  @ReactMethod
  public void launchOlaSupportScreen(String url) {
    // Passes the current activity, which the helper needs to show a screen.
    ComplaintOptionOrBuilder.launchSupportScreen(getCurrentActivity(), url);

  }
}
