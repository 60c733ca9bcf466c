package com.sylatix.mpsdk.interfaces;

import com.sylatix.mpsdk.componentinterface.Card;

/**
 * The wallet's state of the consumer device CVM (the user's verification on the phone).
 */
public interface CdCvmStatusProvider {
    long getTimeOfLastSuccessfulCdCvm();

    boolean isCdCvmSuccessful(Card card);

    boolean isCdCvmBlocked();

    boolean isCdCvmEnabled();
}
