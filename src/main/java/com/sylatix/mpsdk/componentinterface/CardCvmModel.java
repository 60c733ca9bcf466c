/*
 * Cardholder verification model that Card, ContactlessPaymentData and DsrpData report.
 */
package com.sylatix.mpsdk.componentinterface;

public enum CardCvmModel {
    CARD_LIKE,
    CDCVM_ALWAYS,
    FLEXIBLE_CDCVM,
    UNKNOWN
}
