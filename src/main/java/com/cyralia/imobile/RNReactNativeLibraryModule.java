/*
 * Exposes the library to JavaScript as a React Native native module whose methods each hand off to
 * a native helper. Session and analytics calls go to EventDispatcher's listener, the PDF download
 * goes to PdfDownloader, and splash and support screens go to SplashScreen and WebViewScreen with
 * the current activity.
 */
package com.cyralia.imobile;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNReactNativeLibraryModule extends ReactContextBaseJavaModule {
  private final ReactApplicationContext reactContext;
  public RNReactNativeLibraryModule(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext= reactContext;
  }

  /**
   * JavaScript reaches these methods under this name, as NativeModules.RNReactNativeLibrary.
   */
  @Override
  public String getName() {
    return "RNReactNativeLibrary";
  }

    /**
     * The info argument is not read here or in the other methods that take one.
     */
    @ReactMethod
    public void extendSession(String info)  {
        EventDispatcher.extendSession();
    }

    @ReactMethod
    public void invalidateSession(String info)  {
        EventDispatcher.invalidateSession();
    }
    @ReactMethod
    public void downloadStatementPdf(String url,String content,String authorization)  {


        new PdfDownloader(
                getCurrentActivity(),
                url,
                content,
                authorization
        );

    }


  /**
   * getCurrentActivity may return null; SplashScreen then falls back to the activity that last
   * showed the splash.
   */
  @ReactMethod
  public void hideSplashScreen(String info) {
    SplashScreen.hideSplashScreen(getCurrentActivity());
  }

    @ReactMethod
    public void showSplashScreen(String info) {
        SplashScreen.showSplashScreen(getCurrentActivity());
    }

    /**
     * Returns RESULT_OK with the extra result set to "000" to whichever activity started the
     * current one for a result, then finishes the current activity.
     */
    @ReactMethod
    public void sendIntent(String info) {
        Intent intent = new Intent();
        intent.putExtra("result", "000");
        getReactApplicationContext().getCurrentActivity().setResult(Activity.RESULT_OK, intent);
        getReactApplicationContext().getCurrentActivity().finish();
    }

    @ReactMethod
    public void launchOlaSupportScreen(String url) {
        WebViewScreen.showSupportScreen(getCurrentActivity(),url);
    }

    @ReactMethod
    public void trackEvent(String catageory, String screenName, String eventName, String value) {
        EventDispatcher.trackEvent(catageory,screenName,eventName,value);
    }

    @ReactMethod
    public void trackView(String screenName) {
        String value="trackView"+screenName;
        EventDispatcher.trackView(screenName);
    }

    @ReactMethod
    public void triggerIRCTCAppsFlyerEvent(String eventName) {
        EventDispatcher.triggerAppsFlyerEvent(eventName);
    }

    @ReactMethod
    public void triggerIRCTCCleverTapEvent(String eventData) {
        EventDispatcher.triggerCleverTapEvent(eventData);
    }
}
