package com.sylatix.mpsdk.interfaces;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mpsdk.componentinterface.Card;

/**
 * The wallet's listener of contactless transactions.
 */
public interface TransactionEventListener {
    void onContactlessPaymentCompleted(Card card, ContactlessLog contactlessLog);

    void onContactlessPaymentAborted(Card card, AbortReason abortReason, Exception exception);

    void onContactlessPaymentIncident(Card card, Exception exception);

    void onTransactionStopped();
}
