/*
 * Transaction kind reported in TransactionInformation, from purchase to transit.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum RichTransactionType {
    PURCHASE,
    PURCHASE_WITH_CASHBACK,
    CASH,
    REFUND,
    TRANSIT,
    UNKNOWN
}
