/*
 * Card profile format version; Card, DigitizedCard and V2 profiles report it.
 */
package com.sylatix.mpsdk.componentinterface;

public enum ProfileVersion {
    V1,
    V2
}
