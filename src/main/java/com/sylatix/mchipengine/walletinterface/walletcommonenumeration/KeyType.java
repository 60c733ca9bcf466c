/*
 * Which key computes an application cryptogram or CVC3: MD, UMD or random.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum KeyType {
    MD,
    UMD,
    RANDOM
}
