/*
 * Low or high value transaction, used in TransactionInformation and UMD CVM checks.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum TransactionRange {
    LOW_VALUE,
    HIGH_VALUE,
    UNKNOWN
}
