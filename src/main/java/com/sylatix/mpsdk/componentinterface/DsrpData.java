/*
 * Remote payment (DSRP) profile values as raw bytes, with the CVM model, UCAF version and UMD
 * setting as enums; RemotePaymentDataV1Json carries several of these values in hex.
 */
package com.sylatix.mpsdk.componentinterface;

/**
 * The DSRP data of a card profile.
 */
public interface DsrpData {
    byte[] getAip();

    byte[] getCiacDecline();

    CardCvmModel getCvmModel();

    byte[] getCvrMaskAnd();

    byte[] getExpiryDate();

    byte[] getIssuerApplicationData();

    byte[] getPanSequenceNumber();

    byte[] getPar();

    byte[] getTrack2EquivalentData();

    CardUcafVersion getUcafVersion();

    CardUmdConfig getUmdGeneration();
}
