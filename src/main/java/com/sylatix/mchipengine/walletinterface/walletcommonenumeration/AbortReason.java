/*
 * Why a contactless transaction was aborted, given to onContactlessTransactionAbort.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum AbortReason {
    CARD_ERROR,
    TERMINAL_ERROR,
    WALLET_CANCEL_REQUEST
}
