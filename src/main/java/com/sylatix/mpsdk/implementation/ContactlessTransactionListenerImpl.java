/*
 * Receives the engine's outcome callbacks for one card's contactless transactions and passes each
 * one to the app's TransactionEventListener together with that card. On a completed transaction it
 * stores a transaction log for some outcomes only, and on an aborted one it always tries to store
 * a log. Both of these paths then clear the card's transaction cache and wipe the card before the
 * app is told. Incidents skip the log and the cleanup and are only forwarded.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletContactlessTransactionListener;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Contactless transaction log listener implementation class.
 */

public class ContactlessTransactionListenerImpl implements
        WalletContactlessTransactionListener {
    private LogUtils log = LogUtils.getInstance("SDK | " + ContactlessTransactionListenerImpl.class.getName());

    /** The card. */
    private McbpCard card;

    /** The listener. */
    private TransactionEventListener listener;

    /**
     * Constructor.
     *
     * @param card
     *            the McbpCard
     * @param listener
     *            the listener
     */
    public ContactlessTransactionListenerImpl(final McbpCard card, final TransactionEventListener listener) {
        // The card and listener are kept for the life of this object; every callback below uses
        // both without a null check, so neither may be null.
        this.card = card;
        this.listener = listener;
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public void onContactlessTransactionAbort(final AbortReason abortReason, final Exception ex) {

        // If building or storing the log fails with InvalidInput, the error is dropped and the
        // flow goes on, so cache clearing, wiping and the app callback still happen.
        try {
            // Outcome code recorded for an aborted transaction
            TransactionLogImpl contactlessLog = new TransactionLogImpl(this.card.getCardId(), null, System.currentTimeMillis(), 0L, 0, (byte) 6, new byte[] {});
            this.card.addTransactionLog(contactlessLog);
        } catch (InvalidInput e) {
        }

        // Cleanup runs before the app is notified, so by the time the app's callback runs the
        // card's transaction cache has already been cleared and the card wiped.
        this.card.clearTransactionCache();
        this.card.wipe();

        this.listener.onContactlessPaymentAborted(this.card, abortReason, ex);
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public void onContactlessTransactionCompleted(final ContactlessLog contactlessLog) {

        // Only these four outcomes are logged; any other outcome falls to default and is not
        // stored, but still gets the same cleanup and callback.
        switch (contactlessLog.getTransactionOutcome()) {
        case AUTHORIZE_ONLINE:
        case AUTHENTICATE_OFFLINE:
        case DECLINE_BY_CARD:
        case DECLINE_BY_TERMINAL:
            try {
                TransactionLogImpl contactlessLogImpl = new TransactionLogImpl(this.card.getCardId(), contactlessLog);
                this.card.addTransactionLog(contactlessLogImpl);
            } catch (InvalidInput e) {
            }
            break;
        default:
            // Do not store
            break;
        }

        this.card.clearTransactionCache();
        this.card.wipe();
        this.listener.onContactlessPaymentCompleted(this.card, contactlessLog);
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public void onContactlessTransactionIncident(final Exception incidentObj) {
        // Unlike abort and completion, an incident stores no log and neither clears the cache nor
        // wipes the card.
        this.listener.onContactlessPaymentIncident(this.card, incidentObj);
    }
}
