/*
 * UCAF version the DSRP profile selects.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum UcafVersion {
    V0,
    V0_PLUS
}
