/*
 * Cryptogram format requested in DSRP input and reported in DSRP output.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum CryptogramDataType {
    UCAF,
    DE55
}
