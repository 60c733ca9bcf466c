/*
 * Callbacks by which MChipEngine learns that a contactless transaction finished or timed out.
 */
package com.sylatix.mchipengine;

import com.sylatix.mchipengine.dsrp.ContactlessLogImpl;

public interface TransactionEventListener2 {
    void onTransactionProcessingFinished(ContactlessLogImpl contactlessLogImpl);

    void onNotReceivedApduWithinTimeLimit();
}
