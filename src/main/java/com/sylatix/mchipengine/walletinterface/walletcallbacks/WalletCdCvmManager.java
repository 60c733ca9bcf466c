package com.sylatix.mchipengine.walletinterface.walletcallbacks;

/** The wallet's answer to the engine about the consumer device's cardholder verification. */
public interface WalletCdCvmManager {
    long getTimeOfLastAuthentication();

    boolean isAuthenticated();

    boolean isCdCvmBlocked();

    boolean isCdCvmEnabled();
}
