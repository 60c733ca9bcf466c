/*
 * Whether the transaction is domestic or international, as TransactionInformation reports it.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum ConditionsOfUse {
    DOMESTIC,
    INTERNATIONAL,
    UNKNOWN
}
