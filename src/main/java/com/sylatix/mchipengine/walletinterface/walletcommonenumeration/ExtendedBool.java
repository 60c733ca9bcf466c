/*
 * Yes, no or unknown; used for the terminal's support flags.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum ExtendedBool {
    YES,
    NO,
    UNKNOWN
}
