package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/** The card account's type, as the profile gives it. */
public enum AccountType {
    CREDIT, DEBIT, UNKNOWN
}
