/*
 * Three callbacks: abort with a reason and exception, completion with a contactless log, and
 * incident with an exception; DefaultTransactionListener implements them by logging.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;

/** Wallet callbacks for the end of a contactless transaction. */
public interface WalletContactlessTransactionListener {
    void onContactlessTransactionAbort(AbortReason abortReason, Exception exception);

    void onContactlessTransactionCompleted(ContactlessLog contactlessLog);

    void onContactlessTransactionIncident(Exception exception);
}
