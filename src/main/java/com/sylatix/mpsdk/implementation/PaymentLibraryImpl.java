package com.sylatix.mpsdk.implementation;

import android.app.Application;
import android.content.Context;

import com.sylatix.mpsdk.interfaces.MasterCardMobilePaymentLibrary;
import com.sylatix.mpsdk.interfaces.McbpInitializer;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Mobile payment library implementation bound to the Android application.
 * <p>
 * It provides the initializer of the library and the application context.
 */
class PaymentLibraryImpl implements ContextProvider, MasterCardMobilePaymentLibrary {


    private LogUtils logger = LogUtils.getInstance("SDK | " + PaymentLibraryImpl.class.getName());

    private Application application;


    public PaymentLibraryImpl(Application context) {
        this.application = context;
    }

    // --------------------------------------------------------------------------------------------

    @Override
    public McbpInitializer getMcbpInitializer() {
        // Each call builds a new initializer, so settings made on one are not seen by another.
        return new McbpInitializerImpl(this);
    }

    @Override
    public final Context getContext() {
        // Hands out the application context, not the Application object passed to the constructor.
        return application.getApplicationContext();
    }

}
