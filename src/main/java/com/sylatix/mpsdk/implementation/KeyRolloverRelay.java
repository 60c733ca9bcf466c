/*
 * Wraps another KeyRolloverEventListener so that each suspend or resume event first updates a
 * shared CardManagerImpl and then forwards the same event to the wrapped listener.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Implementation of the KeyRolloverEventListener that updates the state controller
 * before forwarding suspend and resume events to the delegate listener.
 */
public class KeyRolloverRelay implements KeyRolloverEventListener {
    private LogUtils logger = LogUtils.getInstance("SDK | " + KeyRolloverRelay.class.getName());

    private KeyRolloverEventListener delegate;
    private CardManagerImpl stateController;

    public KeyRolloverRelay(KeyRolloverEventListener delegate, CardManagerImpl stateController) {
        this.delegate = delegate;
        this.stateController = stateController;
    }

    @Override
    public void onTransactionsResumed() {
        // endRollover is called before the delegate is notified, and onTransactionsSuspended does
        // the same with beginRollover. If the controller call throws, the delegate is never told.
        this.stateController.endRollover();
        this.delegate.onTransactionsResumed();
    }

    @Override
    public void onTransactionsSuspended() {
        this.stateController.beginRollover();
        this.delegate.onTransactionsSuspended();
    }
}
