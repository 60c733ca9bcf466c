/*
 * DSRP profile view: AIP, card data for the output (expiry, PAN sequence number, PAR, track 2),
 * CVR mask and decline conditions, CVM and UMD settings and the UCAF version.
 */
package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

/**
 * The DSRP data the engine reads.
 */
public interface DsrpData {
    byte[] getAip();

    CvmModel getCdCvmModel();

    byte[] getCvrMaskAnd();

    byte[] getDeclineConditions();

    byte[] getExpirationDate();

    /**
     * Chooses between always valid, valid only on CD-CVM, or always random UMD.
     */
    UmdGeneration getHostUmdConfig();

    byte[] getIssuerApplicationData();

    byte[] getPanSequenceNumber();

    byte[] getPaymentAccountReference();

    byte[] getTrack2EquivalentData();

    UcafVersion getUcafVersion();
}
