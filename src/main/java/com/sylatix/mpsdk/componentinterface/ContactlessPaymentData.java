/*
 * Exposes a card profile's contactless data as raw byte arrays and typed settings: AIDs and FCIs,
 * the GPO response, records, track construction data, and the CVM and UMD settings. The ICC
 * private key comes back still encrypted under the local DEK, in the type that
 * TransactionCrypto.initIccKey and buildSignedDynamicApplicationData take.
 */
package com.sylatix.mpsdk.componentinterface;

import java.util.List;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;

/**
 * The contactless payment data of a card profile.
 */
public interface ContactlessPaymentData {
    byte[] getAid();

    AlternateContactlessPaymentData getAlternateContactlessPaymentData();

    int getCdol1RelatedDataLength();

    byte[] getCiacDecline();

    byte[] getCiacDeclineOnPpms();

    CardCvmModel getCvmModel();

    byte[] getCvrMaskAnd();

    byte[] getGpoResponse();

    LocalDekEncryptedData getIccPrivateKeyCrtComponents();

    byte[] getIssuerApplicationData();

    byte[] getPaymentFci();

    byte[] getPinIvCvc3Track2();

    byte[] getPpseFci();

    List<Records> getRecords();

    TrackConstructionData getTrack1ConstructionData();

    TrackConstructionData getTrack2ConstructionData();

    CardUmdConfig getUmdGeneration();

    boolean isTransitSupported();

    boolean isUsAipMaskingSupported();
}
