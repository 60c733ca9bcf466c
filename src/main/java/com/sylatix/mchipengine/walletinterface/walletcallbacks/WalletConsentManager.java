package com.sylatix.mchipengine.walletinterface.walletcallbacks;

/**
 * Tells whether the user has given consent to a transaction.
 */
public interface WalletConsentManager {
    boolean isConsentGiven();
}
