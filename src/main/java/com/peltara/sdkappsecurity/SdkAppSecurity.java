/*
 * Static entry points for the App-Security SDK. initializeWithConfig stores the caller's listener
 * in a shared static field and then initializes the internal scan facade. executeAppScan starts a
 * scan, but throws while no listener has been stored.
 */
package com.peltara.sdkappsecurity;

import com.peltara.sdkappsecurity.internal.InternalScanFacade;

/**
 * Container for statically accessible methods of App-Security SDK
 */
public class SdkAppSecurity
{
    /**
     * ListenerHolder reads this once, when its shared buffering listener is first created, so
     * later reassignments do not reach that wrapper.
     */
    public static SdkAppSecurityListener sSdkAppSecurityListener;

    /**
     * Perform app-security scan.
     */
    public static void executeAppScan()
    {
        if(sSdkAppSecurityListener == null)
        {
            throw new IllegalArgumentException("Unable to perform App-Security scan because 'SdkAppSecurityListener' is null");
        }

        InternalScanFacade.INSTANCE.startScan();
    }

    /**
     * Initialize App-Security with the supplied configuration and listener.
     */
    public static void initializeWithConfig(SdkAppSecurityConfig config, SdkAppSecurityListener sdkAppSecurityListener)
    {
        if(sdkAppSecurityListener == null)
        {
            throw new IllegalArgumentException("Unable to initialize App-Security because 'SdkAppSecurityListener' is null");
        }

        try
        {
            // The listener is stored before initialize() runs, so it stays set even if
            // initialization throws and the exception is rethrown with a fixed message.
            sSdkAppSecurityListener = sdkAppSecurityListener;
            InternalScanFacade.INSTANCE.initialize();
        }
        catch (IllegalStateException exception)
        {
            throw new IllegalStateException("Cannot initialize App-Security because Core-Security is uninitialized");
        }
    }
}
