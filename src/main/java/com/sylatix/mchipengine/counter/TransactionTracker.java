package com.sylatix.mchipengine.counter;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.limits.LimitsConfig;
import com.sylatix.mchipengine.limits.TransactionLimits;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

/**
 * This class keeps track of the transaction counter and the time of the last authentication,
 * and checks them against the defined limits.
 */
public final class TransactionTracker {

    private MChipLogger logger;
    private WalletCdCvmManager cdCvmManager;
    private TransactionLimits transactionLimits;
    private boolean authenticated;
    /**
     * Both fields are static, so every tracker in the process shares one counter and one
     * last-authentication time. A new tracker keeps the counts left by earlier ones.
     */
    private static TransactionCounter transactionCounter;
    /**
     * -1 means no authentication has been recorded. Until a time of at least 0 is stored, every
     * range except LOW_VALUE is outside its limit.
     */
    private static long lastAuthenticationTime = -1L;

    /** Constructor
     * @param cdCvmManager Requires a WalletCdCvmManager to verify the CDCVM
     */
    public TransactionTracker(WalletCdCvmManager cdCvmManager) {
        this.logger = ApduContext.getLogger();
        this.cdCvmManager = cdCvmManager;
        this.transactionLimits = new LimitsConfig().getLimits();
        // The first tracker creates the shared counter; later trackers reuse it.
        if (transactionCounter == null) {
            transactionCounter = new TransactionCounter();
        }
    }

    /** Method to update the transaction counter by one */
    public void incrementCounter() {
        transactionCounter.increment();
        logger.d("updating Transaction Counter, new value %d", transactionCounter.getCount());
    }

    /** Method to check whether the counter is below the limit of the given range.
     *  For ranges other than LOW_VALUE, the last authentication must also be at or after the range's window start.
     * @param range The range of the current transaction
     * @return True if the transaction is WITHIN the limit, false if the transaction is not within limits.
     */
    public boolean isWithinLimit(TransactionRange range) {
        long lastValidTime = transactionLimits.getWindowStart(range);
        // The comparison is strict: with a maximum of 5, checks pass for counts 0 to 4 and fail
        // once five transactions have been counted.
        boolean isWithinLimit = transactionCounter.getCount() < transactionLimits.getMaxCount(range);
        // LOW_VALUE depends on the counter alone and ignores the authentication time.
        if (range == TransactionRange.LOW_VALUE) {
            return isWithinLimit;
        }
        // The ">= 0" test rejects the initial -1 even when the window start is negative.
        return isWithinLimit && lastAuthenticationTime >= lastValidTime && lastAuthenticationTime >= 0;
    }

    /**
     * Returns the authentication status read by the last call to {@link #refreshAuthentication()}.
     *
     * @return the boolean value of the authentication status.
     */
     public boolean isAuthenticated() {
        return this.authenticated;
    }

    /** Method to refresh the internal authentication status from the {@link WalletCdCvmManager}
     * @see WalletCdCvmManager#isAuthenticated()
     */
    public void refreshAuthentication() {
        // isAuthenticated returns this cached value, which stays false until the first refresh.
        this.authenticated = cdCvmManager.isAuthenticated();
    }

    /** Method to reset the internal counter when the {@link WalletCdCvmManager} reports a newer authentication */
    public void checkAuthenticationTime() {
        long cdCvmAuthenticationTime = this.cdCvmManager.getTimeOfLastAuthentication();
        // Only a non-negative time later than the recorded one counts as new. With 100 recorded,
        // 100 does not reset the counter and 150 does.
        boolean isNewAuthentication = cdCvmAuthenticationTime >= 0 && cdCvmAuthenticationTime > lastAuthenticationTime;
        // The time is stored even when it is not new, so an older or negative value replaces the
        // recorded one.
        lastAuthenticationTime = cdCvmAuthenticationTime;
        if (isNewAuthentication) {
            transactionCounter.reset();
        }
    }
}
