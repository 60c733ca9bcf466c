/*
 * Read-only view of the transaction, passed to the wallet with the advice and in the contactless
 * log: amounts and currency as raw bytes, plus classifying enums.
 */
package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ConditionsOfUse;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ExpectedUserActionOnPoi;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.RichTransactionType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;

/**
 * What the engine learnt about the transaction.
 */
public interface TransactionInformation {
    byte[] getAuthorizedAmount();

    ConditionsOfUse getConditionsOfUse();

    byte[] getCurrencyCode();

    /**
     * ExpectedUserActionOnPoi.forMagstripe, for example, gives NONE when the MSI bit 1 is set,
     * whatever the terminal capabilities offer.
     */
    ExpectedUserActionOnPoi getExpectedUserActionOnPoi();

    byte[] getOtherAmount();

    Purpose getPurpose();

    RichTransactionType getRichTransactionType();

    TransactionRange getTransactionRange();

    boolean hasTerminalRequestedCdCvm();

    boolean isAlternateAidUsed();
}
