package com.peltara.sdksecurity;

import android.app.Application;

import com.peltara.sdkappsecurity.SdkAppSecurity;
import com.peltara.sdkcoresecurity.SdkCoreSecurity;
import com.peltara.sdkcoresecurity.SdkCoreSecurityListener;
import com.peltara.sdkcoresecurity.SdkInitException;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurity;
import com.peltara.sdknetworksecurity.SdkNetworkSecurity;

/**
 * Starts the whole security SDK: the core first, then, once the core reports success, the app,
 * device and network modules with their default configs. Every result goes to the one listener.
 */
public final class SdkSecurity {
    private SdkSecurity() {
    }

    /** Security is available where the core SDK supports the OS. */
    public static boolean isSecurityAvailable(Application application) {
        return SdkCoreSecurity.isInitialized(application);
    }

    public static void initialize(Application application, String apiKey, SdkSecurityListener listener) {
        initializeWithConfig(application, apiKey, listener, SdkSecurityConfig.builder().build());
    }

    public static void initializeWithConfig(Application application, String apiKey,
            final SdkSecurityListener listener, SdkSecurityConfig config) {
        SdkCoreSecurity.initialize(application, apiKey, new SdkCoreSecurityListener() {
            @Override
            public void onInitializationFailure(SdkInitException exception) {
                listener.onInitializationFailure(exception);
            }

            @Override
            public void onInitializationSuccess(String enrollmentId) {
                listener.onInitializationSuccess(enrollmentId);
                SdkAppSecurity.initializeWithConfig(null, listener);
                SdkDeviceSecurity.initializeWithConfig(null, listener);
                SdkNetworkSecurity.initializeWithConfig(null, listener);
            }
        }, config.getCoreConfig());
    }
}
