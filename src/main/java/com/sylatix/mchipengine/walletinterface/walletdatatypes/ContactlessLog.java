package com.sylatix.mchipengine.walletinterface.walletdatatypes;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;

/** What the engine reports to the wallet when a contactless transaction completes. */
public interface ContactlessLog {
    TerminalInformation getTerminalInformation();

    byte[] getTransactionId();

    TransactionInformation getTransactionInformation();

    TransactionOutcome getTransactionOutcome();
}
