/*
 * Static logging front end. init captures two debug flags and turns on forwarding, and disable
 * turns it off. Debug output needs both flags, while errors, exceptions and events are also sent
 * to AnalyticsTracker2 whenever forwarding is on. Nothing is forwarded before init, because
 * enabled starts false.
 */
package in.dortarix.android_lib.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import in.dortarix.android_lib.utils.SessionManager;

public class SdkLogger {
    
    /**
     * Gates every AnalyticsTracker2 call here; it is false until init and false again after
     * disable.
     */
    private static boolean enabled;
    private static boolean appDebuggable, godelDebuggable;
    
    // Prints nothing; only reads the debug flag.
    public static void printDebug(String type, String msg) {
        boolean debuggable = appDebuggable;
    }
    
    // Prints nothing; only reads the debug flag.
    public static void printInfo(String type, String msg) {
        boolean debuggable = appDebuggable;
    }
    
    // Prints nothing; only reads the debug flag.
    public static void printError(String type, String msg, Throwable e) {
        boolean debuggable = appDebuggable;
    }
    
    public static void init(Context appContext) {
        // Copied once from SdkInitializer, so it holds whatever initialize set before calling
        // init; a later change there is not seen here.
        godelDebuggable = SdkInitializer.godelDebuggable;
        // True when the application is marked debuggable, tested as one bit of the flags mask.
        appDebuggable = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        
        if (godelDebuggable) {
            SdkLogger.logDebug("SdkLogger", "App Debuggable - " + appDebuggable);
            SdkLogger.logDebug("SdkLogger", "Godel Debuggable - " + godelDebuggable);
            SdkLogger.logDebug("SdkLogger", "Local Assets - " + SessionManager.isLocalAssets(appContext));
        }
        enabled = true;
    }
    
    public static boolean isAppDebuggable() {
        return appDebuggable;
    }
    
    public static boolean isGodelDebuggable() {
        return godelDebuggable;
    }
    
    public static void disable() {
        enabled = false;
    }
    
    public static void logDebug(String type, String msg) {
        // The app flag and the SDK flag must both be true; if either is false, debug output is
        // suppressed.
        if (SdkLogger.appDebuggable && godelDebuggable) {
            SdkLogger.printDebug(type, msg);
        }
    }
    
    public static void logError(String type, String msg) {
        printInfo(type, msg);
        if (enabled) {
            AnalyticsTracker2.getTracker().trackEvent("sdk", "error", type, msg);
        }
    }
    
    public static void logException(String type, String msg, Throwable e) {
        printError(type, msg, e);
        if (enabled) {
            AnalyticsTracker2.getTracker().trackException(msg, e);
        }
    }
    
    public static void logThrowable(String type, Throwable e) {
        // getMessage can return null, and that null then becomes the tracked message.
        logException(type, e.getMessage(), e);
    }
    
    public static void logInfo(String type, String msg) {
        logEvent(type, msg, null);
    }
    
    public static void logEvent(String type, String msg, String level) {
        logDebug(type, msg);
        if (enabled) {
            AnalyticsTracker2.getTracker().trackEvent("sdk", "info", msg, level);
        }
    }
}
