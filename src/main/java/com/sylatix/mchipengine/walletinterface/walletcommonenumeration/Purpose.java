/*
 * Transaction purpose the engine reports in TransactionInformation.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum Purpose {
    AUTHORIZE,
    AUTHENTICATE,
    UNKNOWN
}
