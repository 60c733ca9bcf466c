package com.evdelia.hceservice.listeners;

import com.evdelia.hceservice.internalSdkListeners.CommonListener;

/**
 *
 * Interface to notify the callbacks for getting the get transction history of the card.
 */

public interface TransactionHistoryListener extends CommonListener{

    /**
     * The result is typed Object, so the receiver has to cast it to the type the caller passes.
     */
    void onSuccess( Object transactionResponseObj);

}
