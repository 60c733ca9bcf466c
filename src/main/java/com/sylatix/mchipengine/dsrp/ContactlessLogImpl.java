package com.sylatix.mchipengine.dsrp;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.ContactlessLog;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TerminalInformation;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.TransactionInformation;

/**
 * POJO object class that holds contactless log data.
 */
public final class ContactlessLogImpl implements ContactlessLog {

    /**
     * These fields are set only in the constructor; this class has no setters.
     */
    private TransactionOutcome outcome;
    private TerminalInformation terminalInformation;
    private TransactionInformation transactionInformation;
    private BinaryValue transactionId;

    /**
     * Constructor.
     *
     * @param outcome               - The outcome of the contactless transaction.
     * @param terminalInformation   - The terminal information class that holds
     *                              information of the terminal
     * @param transactionInformation - The transaction relevant data
     * @param transactionId         - An data object used as identification for the
     *                              transaction
     */
    public ContactlessLogImpl(final TransactionOutcome outcome,
                              final TerminalInformation terminalInformation,
                              final TransactionInformation transactionInformation,
                              final BinaryValue transactionId) {

        this.outcome = outcome;
        this.terminalInformation = terminalInformation;
        this.transactionInformation = transactionInformation;
        this.transactionId = transactionId;
    }

    /**
     * Terminal information getter
     *
     * @return - The TerminalInformation object.
     */
    @Override
    public final TerminalInformation getTerminalInformation() {
        return this.terminalInformation;
    }


    /**
     * Transaction id getter.
     *
     * @return - Transaction id.
     */
    @Override
    public final byte[] getTransactionId() {
        // Throws NullPointerException if the transaction id was constructed as null. toString, by
        // contrast, tolerates a null id.
        return this.transactionId.toByteArray();
    }

    /**
     * Transaction information getter.
     *
     * @return - Transaction information.
     */
    @Override
    public final TransactionInformation getTransactionInformation() {
        return this.transactionInformation;
    }

    /**
     * Transaction outcome getter.
     *
     * @return - Transaction outcome.
     */
    @Override
    public final TransactionOutcome getTransactionOutcome() {
        return this.outcome;
    }

    @Override
    public final String toString() {
        MChipLogger logger = ApduContext.getLogger();

        logger.d("MChipContactlessLog = [mTransactionOutcome=%s", (new Object[]{this.outcome == null ? "" : this.outcome}));

        logger.d("mTerminalInformation=%s", (new Object[]{this.terminalInformation == null ? "" : this.terminalInformation}));

        logger.d("mTransactionInformation=%s", (new Object[]{this.transactionInformation == null ? "" : this.transactionInformation}));

        logger.d("mTransactionId=%s", (new Object[]{this.transactionId == null ? "" : this.transactionId}));
        logger.d("]");
        return "MchipContactlessLog";
    }
}
