/*
 * How the cardholder is verified, as Card and WalletData report.
 */
package com.sylatix.mpsdk.componentinterface;

public enum CardholderValidator {
    LOCALLY_VERIFIED_CDCVM,
    MOBILE_PIN
}
