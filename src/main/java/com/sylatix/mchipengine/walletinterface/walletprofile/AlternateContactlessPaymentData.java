package com.sylatix.mchipengine.walletinterface.walletprofile;

/**
 * The alternate contactless payment data the engine reads.
 */
public interface AlternateContactlessPaymentData {
    byte[] getAid();

    byte[] getCvrMaskAnd();

    byte[] getDeclineConditions();

    byte[] getGpoResponse();

    byte[] getPaymentFci();

    byte[] getDeclineConditionsOnPpms();
}
