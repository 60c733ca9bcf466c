/*
 * Logs each end-of-transaction callback through ApduContext's logger and does nothing else, so a
 * transaction runs the same whether or not the wallet supplied its own listener.
 */
package com.sylatix.mchipengine.utils;

import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletContactlessTransactionListener;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;

/** Used when the wallet gives no listener: the engine's events only go to the log. */
public final class DefaultTransactionListener implements WalletContactlessTransactionListener {

    @Override
    public void onContactlessTransactionAbort(AbortReason abortReason, Exception exception) {
        // Only the abort reason goes into the message; the exception argument is not logged.
        ApduContext.getLogger().w("Contactless transaction aborted: %s", abortReason);
    }

    @Override
    public void onContactlessTransactionCompleted(ContactlessLog contactlessLog) {
        // Logs just the outcome taken from the contactless log, at info level rather than warning.
        ApduContext.getLogger().i("Contactless transaction completed: %s", contactlessLog.getTransactionOutcome());
    }

    @Override
    public void onContactlessTransactionIncident(Exception exception) {
        ApduContext.getLogger().w("Contactless transaction incident: %s", exception.getMessage());
    }
}
