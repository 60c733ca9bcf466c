/*
 * Answers the wallet engine's CDCVM queries by forwarding each one to a CdCvmStatusProvider. It
 * holds no state of its own beyond the provider and card fixed at construction.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Implementation of the WalletCdCvmManager interface that delegates to a CdCvmStatusProvider.
 */
public class WalletCdCvmAdapter implements WalletCdCvmManager {
    private LogUtils logger = LogUtils.getInstance("SDK | " + WalletCdCvmAdapter.class.getName());
    private final CdCvmStatusProvider cdCvmStatusProvider;

    private final Card card;

    public WalletCdCvmAdapter(CdCvmStatusProvider cdCvmStatusProvider, Card card) {
        this.cdCvmStatusProvider = cdCvmStatusProvider;
        this.card = card;
    }

    @Override
    public long getTimeOfLastAuthentication() {
        return cdCvmStatusProvider.getTimeOfLastSuccessfulCdCvm();
    }

    @Override
    public boolean isAuthenticated() {
        // Only this query passes the card to the provider; the time, blocked and enabled queries
        // are answered without reference to it.
        return cdCvmStatusProvider.isCdCvmSuccessful(card);
    }

    @Override
    public boolean isCdCvmBlocked() {
        return cdCvmStatusProvider.isCdCvmBlocked();
    }

    @Override
    public boolean isCdCvmEnabled() {
        return cdCvmStatusProvider.isCdCvmEnabled();
    }
}
