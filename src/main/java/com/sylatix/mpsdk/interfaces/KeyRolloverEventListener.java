package com.sylatix.mpsdk.interfaces;



/**
 * Told when transactions are suspended and resumed around a key rollover.
 */
public interface KeyRolloverEventListener {
    void onTransactionsResumed();

    void onTransactionsSuspended();
}
