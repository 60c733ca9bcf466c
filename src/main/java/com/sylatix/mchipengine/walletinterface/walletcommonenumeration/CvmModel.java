/*
 * Cardholder verification model read from the contactless, DSRP and QRC profiles.
 */
package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

public enum CvmModel {
    CARD_LIKE,
    CDCVM_ALWAYS,
    FLEXIBLE_CDCVM
}
