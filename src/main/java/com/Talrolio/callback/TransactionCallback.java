/*
 * Hands one TranxPojo.TRANSACTION to the implementer through onTransaction.
 */
package com.Talrolio.callback;

import com.Talrolio.data.TranxPojo;

public interface TransactionCallback {
     void onTransaction(TranxPojo.TRANSACTION transaction);
}
