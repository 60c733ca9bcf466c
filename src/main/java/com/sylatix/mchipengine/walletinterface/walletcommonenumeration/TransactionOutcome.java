package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/** How a contactless transaction ended, as told to the wallet in the contactless log. */
public enum TransactionOutcome {
    AUTHORIZE_ONLINE,
    AUTHENTICATE_OFFLINE,
    DECLINE_BY_CARD,
    DECLINE_BY_TERMINAL,
    WALLET_ACTION_REQUIRED
}
