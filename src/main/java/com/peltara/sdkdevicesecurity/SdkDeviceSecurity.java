package com.peltara.sdkdevicesecurity;

import com.peltara.sdkdevicesecurity.internal.DeviceSecurityModule;

/**
 * The public entry point to the Device-Security module of the SDK. Any consumer
 * of the Device-Security feature will need to access functionality of this feature
 * through the public methods on this class.
 */
public class SdkDeviceSecurity {

    /**
     * Read by ListenerHolder when it first builds its queueing listener, which keeps that listener
     * from then on. It must be set before any scan result is reported.
     */
    public static SdkDeviceSecurityListener sSdkDeviceSecurityListener;

    /**
     * Requests an on-demand scan of the device for security risks.
     *
     * @throws IllegalArgumentException if the listener is null
     */
    public static void executeDeviceScan() {
        // Checked here as well, because a scan can be requested before initializeWithConfig has
        // set the listener.
        if (sSdkDeviceSecurityListener == null) {
            throw new IllegalArgumentException("Unable to perform Device-Security scan because 'SdkDeviceSecurityListener' is null");
        }
        DeviceSecurityModule.instance.scanIfReady();
    }

    /**
     * Initializes Device-Security with the provided configuration
     *
     * @param config - The Device-Security configuration
     * @param sdkDeviceSecurityListener - used to return the results of the Device-Security module
     * @throws IllegalArgumentException if the listener is null
     * @throws IllegalStateException if the SDK is not yet initialized
     */
    public static void initializeWithConfig(SdkDeviceSecurityConfig config, SdkDeviceSecurityListener sdkDeviceSecurityListener) {
        if (sdkDeviceSecurityListener == null) {
            throw new IllegalArgumentException("Unable to initialize Device-Security because 'SdkDeviceSecurityListener' is null");
        }
        try {
            // The listener is stored before start, so the setup thread started by the module can
            // find it when results arrive.
            SdkDeviceSecurity.sSdkDeviceSecurityListener = sdkDeviceSecurityListener;
            DeviceSecurityModule.instance.start(config);
        } catch (IllegalStateException e) {
            throw new IllegalStateException("Cannot initialize Device-Security because Core-Security is uninitialized");
        }
    }
}
