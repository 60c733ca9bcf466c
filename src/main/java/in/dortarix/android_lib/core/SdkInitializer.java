/*
 * Sets up the SDK and keeps the resulting MystiqueView in a static field. initialize records the
 * name, version and flags; then, only when no view exists, it starts the logger, the assets and
 * the session and creates the view, in that order. Later calls return the same view without using
 * the new activity or container. Any failure tears everything down through terminate and rethrows,
 * and terminate also lets the next initialize set up from scratch.
 */
package in.dortarix.android_lib.core;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import in.dortarix.android_lib.utils.AssetUtils;
import in.dortarix.android_lib.utils.SessionManager;
import in.dortarix.mystique.MystiqueListener;
import in.dortarix.mystique.MystiqueView;

import org.json.JSONException;

public class SdkInitializer {
    
    static boolean godelDebuggable;
    public static boolean localAssets;
    public static String sdkName, sdkVersion;
    private static MystiqueView mystiqueView;
    
    private static void createMystiqueView(final Activity activity, Integer containerId) {
        // The id must name a FrameLayout in the activity's current layout; any other view type
        // fails with ClassCastException.
        final FrameLayout container = (FrameLayout) activity.findViewById(containerId);
        mystiqueView = new MystiqueView(activity, container, null, new MystiqueListener() {
            @Override
            public void onLog(String level, String message) {
                SdkLogger.printInfo("DynamicWebView", level + " " + message);
            }
        });
    }
    
    private static void setupSdk(final Activity activity, Integer containerId, Bundle letSettings)
            throws JSONException {
        
        // SdkLogger.init reads godelDebuggable, so initialize has to set the flags before this
        // runs.
        SdkLogger.init(activity.getApplicationContext());
        AssetUtils.initialize();
        SessionManager.startSession(letSettings, activity);
        createMystiqueView(activity, containerId);
    }
    
    public static MystiqueView initialize(final Activity activity, Integer containerId,
                                          Bundle letSettings, String sdkName, String sdkVersion,
                                          boolean godelDebuggable, boolean localAssets)
            throws JSONException {
        
        setSdkInfo(sdkName, sdkVersion);
        SdkInitializer.godelDebuggable = godelDebuggable;
        SdkInitializer.localAssets = localAssets;
        try {
            
            if (letSettings == null)
                letSettings = new Bundle();
            // A bundle supplied by the caller is changed in place, and the name is added even when
            // setup is skipped.
            letSettings.putString("sdkName", sdkName);
            
            if (mystiqueView == null)
                setupSdk(activity, containerId, letSettings);
            
            return mystiqueView;
            
        } catch (Exception e) {
            // Rethrown after cleanup, so the caller sees the original exception and the next call
            // starts from a null view.
            terminate();
            throw e;
        }
    }
    
    public static void terminate() {
        if (mystiqueView != null) {
            mystiqueView.destroy();
            mystiqueView = null;
        }
        // Runs even when no view exists; it stops analytics and turns off SdkLogger forwarding.
        AnalyticsTracker2.shutdown();
        SdkLogger.disable();
    }
    
    public static void setSdkInfo(String sdkName, String sdkVersion) {
        SdkInitializer.sdkName = sdkName;
        SdkInitializer.sdkVersion = sdkVersion;
    }
}
