/*
 * Contactless profile view the engine reads: FCIs, GPO response, records, CVR mask and decline
 * conditions for the primary AID, a separate set for the alternate AID, and flags on whether
 * primary AID, alternate AID and mag-stripe data are valid.
 */
package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import java.util.List;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

/**
 * The contactless payment data the engine reads.
 */
public interface ContactlessPaymentData {
    byte[] getAid();

    AlternateContactlessPaymentData getAlternateContactlessPaymentData();

    CvmModel getCdCvmModel();

    byte[] getCdol1RelatedDataLength();

    byte[] getCvrMaskAnd();

    byte[] getDeclineConditions();

    byte[] getDeclineConditionsOnPpms();

    byte[] getGpoResponse();

    UmdGeneration getHostUmdConfig();

    byte[] getIssuerApplicationData();

    byte[] getPaymentFci();

    byte[] getPinIvCvc3Track2();

    byte[] getPpseFci();

    /**
     * Each Record carries an SFI, a record number and a value.
     */
    List<Record> getRecords();

    boolean isAlternateAidMchipDataValid();

    boolean isMagstripeDataValid();

    boolean isPrimaryAidMchipDataValid();

    boolean isTransitSupported();

    boolean isUsAipMaskSupported();

    TrackConstructionData getTrack1ConstructionData();

    TrackConstructionData getTrack2ConstructionData();
}
