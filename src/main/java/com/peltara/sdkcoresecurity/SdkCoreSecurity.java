/*
 * Static entry point for the core SDK. It checks the initialise arguments, fills in a default
 * config when needed and hands everything to SdkCoreManager.INSTANCE. The directory,
 * initialised-state and log-level calls are answered by the manager as well.
 */
package com.peltara.sdkcoresecurity;

import android.app.Application;

import com.peltara.sdkcoresecurity.internal.SdkCoreManager;

import java.io.File;

public class SdkCoreSecurity {

    public enum Region {
        US,
        EU,
        IN,
        SG,
        CA
    }

    public enum LogLevel {
        OFF, DEBUG, INFO, WARN, ERROR,
    }

    /**
     * Returns whatever File the manager's getLogFile gives for this application.
     */
    public static File getSdkDirectory(Application application) {
        return SdkCoreManager.INSTANCE.getLogFile(application);
    }

    public static void initialize(Application application, String apiKey, SdkCoreSecurityListener sdkCoreSecurityListener, SdkCoreConfig sdkCoreConfig) {
        // Checks run in the order application, listener, apiKey, so with several nulls the first
        // failing one names the error. Only the config may be null.
        if (application == null) {
            throw new IllegalArgumentException("Unable to initialize app security because application parameter is null");
        } else if (sdkCoreSecurityListener == null) {
            throw new IllegalArgumentException("Unable to initialize because 'SdkCoreSecurityListener' is null");
        } else if (apiKey == null) {
            throw new IllegalArgumentException("Unable to initialize because 'apiKey' is null");
        } else {
            // A null config becomes the all-defaults config from the builder.
            if (sdkCoreConfig == null) {
                sdkCoreConfig = SdkCoreConfig.builder().build();
            }
            SdkCoreManager.INSTANCE.initialize2(application, sdkCoreSecurityListener, apiKey, sdkCoreConfig);
        }
    }

    public static boolean isInitialized(Application application) {
        // Answers with the manager's isSupportedOs result for this application.
        return SdkCoreManager.INSTANCE.isSupportedOs(application);
    }

    public static void setLogLevel(Application application, LogLevel logLevel) {
        SdkCoreManager.INSTANCE.setLogLevel(application, logLevel);
    }

}
