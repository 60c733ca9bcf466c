package com.sylatix.mpsdk.interfaces;



/**
 * Entry of the payment library.
 */
public interface MasterCardMobilePaymentLibrary {
    McbpInitializer getMcbpInitializer();
}
