package com.ralnotec.sdk.model;

/** Posted on the event bus when the transaction history has to load again. */
public class ReloadTransactionData {
    public final boolean item;

    public ReloadTransactionData(boolean item) {
        this.item = item;
    }
}
