package com.sylatix.mpsdk.componentinterface;

/**
 * The alternate contactless payment data of a card profile.
 */
public interface AlternateContactlessPaymentData {
    byte[] getAid();

    byte[] getCiacDecline();

    byte[] getCvrMaskAnd();

    byte[] getPaymentFci();

    byte[] getgpoResponse();
}
