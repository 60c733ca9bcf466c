/*
 * When the UMD is valid: always, only on CD-CVM, or always random.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum UmdGeneration {
    ALWAYS_GENERATE_VALID_UMD,
    GENERATE_VALID_UMD_ON_CDCVM,
    ALWAYS_GENERATE_RANDOM_UMD
}
