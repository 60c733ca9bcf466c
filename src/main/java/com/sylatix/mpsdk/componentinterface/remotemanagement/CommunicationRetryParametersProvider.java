package com.sylatix.mpsdk.componentinterface.remotemanagement;

/**
 * How often and after which intervals a failed remote management request is retried.
 */
public interface CommunicationRetryParametersProvider {
    int[] getRetryIntervals();

    int getRetryCount();
}
