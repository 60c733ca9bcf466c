/*
 * Supplies fixed retry settings: a retry count of three and interval values 2, 3 and 5, which the
 * callers of this provider use.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Default implementation of the communication retry capability.
 */
public class RetryParametersProviderImpl implements CommunicationRetryParametersProvider {

    private final int retryCount = 3;
    /**
     * The internal array itself is returned, not a copy, so a caller that writes into it changes
     * the intervals every later caller sees.
     */
    private final int[] retryIntervals = new int[] { 2, 3, 5 };
    private LogUtils log = LogUtils.getInstance("SDK | " + RetryParametersProviderImpl.class.getName());

    /**
     * Default constructor.
     */
    public RetryParametersProviderImpl() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int[] getRetryIntervals() {
        return this.retryIntervals;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getRetryCount() {
        return this.retryCount;
    }
}
