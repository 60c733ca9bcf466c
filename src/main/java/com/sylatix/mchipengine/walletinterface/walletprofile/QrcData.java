/*
 * QR code profile view the engine reads: identity and display fields such as AID, label, PAN
 * digits, dates and language, CVM and UMD settings, issuer data, token fields and a validity flag.
 */
package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

/** QR code profile data. */
public interface QrcData {
    byte[] getAid();

    byte[] getAip();

    byte[] getApplicationLabel();

    byte[] getThirdPartyData();

    byte[] getDeclineConditions();

    byte[] getLast4DigitsOfPan();

    byte[] getApplicationVersionNumber();

    byte[] getExpirationDate();

    byte[] getApplicationEffectiveDate();

    byte[] getLanguagePreference();

    /**
     * Named getCvmModel here, where the contactless and DSRP views use getCdCvmModel.
     */
    CvmModel getCvmModel();

    UmdGeneration getUmdGeneration();

    byte[] getIssuerApplicationData();

    byte[] getTokenRequestorId();

    byte[] getDomainIdentifier();

    byte[] getTrack2EquivalentData();

    byte[] getPar();

    boolean isQrcDataValid();

    byte[] getIssuerUrl();

    byte[] getPanSequenceNumber();
}
