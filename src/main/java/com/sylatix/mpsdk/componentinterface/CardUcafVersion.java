/*
 * UCAF version that DsrpData reports for remote payments.
 */
package com.sylatix.mpsdk.componentinterface;

public enum CardUcafVersion {
    V0,
    V0_PLUS
}
