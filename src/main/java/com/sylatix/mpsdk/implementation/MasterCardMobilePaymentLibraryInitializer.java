/*
 * Single-instance entry point that holds the Android Application and creates the payment library
 * from it. Callers must call forApplication before initialize.
 */
package com.sylatix.mpsdk.implementation;

import android.app.Application;

import com.sylatix.mpsdk.interfaces.MasterCardMobilePaymentLibrary;
import com.sylatix.mpsdk.utils.log.LogUtils;

public enum MasterCardMobilePaymentLibraryInitializer {
    INSTANCE;

    private Application mAndroidApplicationContext;

    private LogUtils mLogUtils;

    MasterCardMobilePaymentLibraryInitializer() {

        mLogUtils = LogUtils.getInstance("SDK | " + MasterCardMobilePaymentLibraryInitializer.class.getName());
    }

    public final MasterCardMobilePaymentLibraryInitializer forApplication(Application application) {

        // Stored on the one enum instance shared by all callers, so a later call replaces the
        // context for every subsequent initialize.
        mAndroidApplicationContext = application;

        return INSTANCE;
    }

    public final MasterCardMobilePaymentLibrary initialize()
            throws IllegalArgumentException {

        // Ensure the Android application context has been configured
        if (mAndroidApplicationContext == null) {

            // Thrown when initialize runs before forApplication or after forApplication(null).
            throw new IllegalArgumentException("Missing application context");
        }

        // Create payment library.
        return new PaymentLibraryImpl(mAndroidApplicationContext);
    }
}
