package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

/** The card product's type, as the profile gives it. */
public enum ProductType {
    COMMERCIAL, CREDIT, DEBIT, PREPAID, UNKNOWN
}
