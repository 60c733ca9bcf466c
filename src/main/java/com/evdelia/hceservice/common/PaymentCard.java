/*
 * Wraps one card's MChipEngine, built from the card's profile, crypto, credentials and DOLs, and
 * passes reader commands to it through processApdu. The constructor registers the card as the
 * engine's transaction listener, so the engine reports each tap's outcome through the three
 * callbacks at the end of the class. startContactlessTransaction stores the payment screen's
 * listener and makes this card EvdeliaSdk's card for the next tap. stopContactlessTransaction
 * undoes both and stops the engine. While no listener is stored, outcomes are dropped.
 */
package com.evdelia.hceservice.common;

import com.sylatix.mchipengine.MChipEngine;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletContactlessTransactionListener;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mpsdk.implementation.MChipLogAdapter;

import java.util.List;

/**
 * A provisioned card: its contactless profile, cryptography and transaction credentials run in its
 * own MChip engine, which answers the reader's commands that EvdeliaHceService hands over. The
 * payment screen's listener hears how a tap ends.
 */
public class PaymentCard implements WalletContactlessTransactionListener {
    /**
     * Digitization passes the server's tokenUniqueReference here, and the life-cycle and history
     * requests send it back to identify the card.
     */
    private final String instrumentId;
    private final MChipEngine engine;
    /**
     * EvdeliaSdk.setDefaultCard sets this on the chosen card and clears it on every other card, so
     * the fallback in getCardForTap finds one card.
     */
    private boolean defaultCard;
    /**
     * Digitization's worker thread writes this after a suspend or resume, and the engine's
     * credentials check reads it while answering a reader; volatile makes the change visible
     * across those threads.
     */
    private volatile State cardState = State.ACTIVE;
    /**
     * Null until startContactlessTransaction and again after stopContactlessTransaction; the
     * outcome callbacks check for null.
     */
    private ProcessContactlessListener listener;

    public PaymentCard(String instrumentId, MChipEngineProfile profile, McbpCrypto2D crypto,
                       TransactionCredentialsManager credentials, WalletCdCvmManager cdCvmManager,
                       List<DolEntry> ddol, List<DolEntry> cdol) throws InvalidProfileException {
        this.instrumentId = instrumentId;
        // Passing this makes the card the engine's transaction listener; an
        // InvalidProfileException from the engine's constructor propagates out of this
        // constructor.
        this.engine = new MChipEngine(profile, crypto, credentials, () -> true, cdCvmManager, this, null, ddol, cdol,
                new MChipLogAdapter());
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    /** A token's life-cycle state, as the card server set it. */
    public enum State {
        ACTIVE, SUSPENDED
    }

    public State getCardState() {
        return cardState;
    }

    public void setCardState(State cardState) {
        this.cardState = cardState;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    void setDefaultCard(boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    /** This card answers the next tap, and the listener hears its outcome. */
    public void startContactlessTransaction(ProcessContactlessListener listener) {
        // The listener is stored before the card becomes EvdeliaSdk's card for the tap, so a
        // reader answered right afterwards already finds someone to notify; onContactlessReady
        // then runs synchronously on the caller's thread.
        this.listener = listener;
        EvdeliaSdk.cardForTap = this;
        listener.onContactlessReady();
    }

    public void stopContactlessTransaction() {
        // Cleared only while it still points at this card, so stopping one card never cancels a
        // payment another card started; getCardForTap then falls back to the default card.
        if (EvdeliaSdk.cardForTap == this) {
            EvdeliaSdk.cardForTap = null;
        }
        // Cleared before the engine stops, so any outcome callback arriving after this point is
        // ignored.
        listener = null;
        engine.stopContactlessTransaction();
    }

    byte[] processApdu(byte[] command) {
        return engine.processApdu(command);
    }

    @Override
    public void onContactlessTransactionCompleted(ContactlessLog log) {
        // The field is copied once, so a concurrent stop that nulls it between the check and the
        // call cannot cause a NullPointerException.
        ProcessContactlessListener current = listener;
        if (current == null || log == null) {
            return;
        }
        // WALLET_ACTION_REQUIRED asks for a PIN, DECLINE_BY_CARD is reported as aborted, and every
        // other outcome counts as completed.
        if (log.getTransactionOutcome() == TransactionOutcome.WALLET_ACTION_REQUIRED) {
            current.onPinRequired(instrumentId);
        } else if (log.getTransactionOutcome() == TransactionOutcome.DECLINE_BY_CARD) {
            current.onContactlessPaymentAborted(instrumentId);
        } else {
            current.onContactlessPaymentCompleted(instrumentId);
        }
    }

    @Override
    public void onContactlessTransactionAbort(AbortReason abortReason, Exception exception) {
        ProcessContactlessListener current = listener;
        // A cancel the wallet itself asked for is not reported; every other abort reason reaches
        // the listener as aborted.
        if (current != null && abortReason != AbortReason.WALLET_CANCEL_REQUEST) {
            current.onContactlessPaymentAborted(instrumentId);
        }
    }

    @Override
    public void onContactlessTransactionIncident(Exception exception) {
    }
}
