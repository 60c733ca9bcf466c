package com.sylatix.mchipengine.transactionid;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;

/**
 * Holds the four wallet callbacks given at construction. There are no setters, so they stay fixed
 * for the life of the holder.
 */
public final class WalletCallbackHolder {
    /**
     * The advisory manager.
     */
    private WalletAdviceManager advisoryManager;

    /**
     * The cdCvm manager.
     */
    private WalletCdCvmManager cdCvmManager;

    /**
     * The consent manager.
     */
    private WalletConsentManager consentManager;

    /**
     * The credentials manager.
     */
    private TransactionCredentialsManager credentialsManager;

    /**
     * There are no null checks, so a null argument is returned as null by its getter.
     */
    public WalletCallbackHolder(final WalletAdviceManager new_advisoryManager, final WalletCdCvmManager new_cdCvmManager, final WalletConsentManager new_consentManager,
                                final TransactionCredentialsManager new_credentialsManager) {
        advisoryManager = new_advisoryManager;
        cdCvmManager = new_cdCvmManager;
        consentManager = new_consentManager;
        credentialsManager = new_credentialsManager;
    }

    /**
     * Gets the credentials manager.
     *
     * @return transaction credentials manager.
     */
    public final TransactionCredentialsManager getCredentialsManager() {
        return credentialsManager;
    }
    /**
     * Gets the consent manager.
     *
     * @return the consent manager
     */
    public final WalletConsentManager getConsentManager() {
        return consentManager;
    }
    /**
     * Gets the advisory manager.
     *
     * @return the advisory manager
     */
    public final WalletAdviceManager getAdviceManager() {
        return advisoryManager;
    }

    /**
     * Gets the CD-CVM manager.
     * @return the CD-CVM manager
     */
    public final WalletCdCvmManager getCdCvmManager() {
        return cdCvmManager;
    }
}
