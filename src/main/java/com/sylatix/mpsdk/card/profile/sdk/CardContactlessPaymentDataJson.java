/*
 * Plain public fields with no JSON name annotations, unlike the V1 profile classes, holding one
 * stored contactless profile.
 */
package com.sylatix.mpsdk.card.profile.sdk;

/** The stored card profile's JSON form (DigitizedCardJson): binary values as hex strings. */
public class CardContactlessPaymentDataJson {
    public String cvrMaskAnd;
    public String ciacDeclineOnPpms;
    public String ciacDecline;
    public String aid;
    /**
     * An int here, whereas the V1 JSON holds this length as a hex string.
     */
    public int cdol1RelatedDataLength;
    public String cvmModel;
    public String umdGeneration;
    public String gpoResponse;
    /**
     * A single string here, whereas the V1 JSON holds an object with p, q, dp, dq and u.
     */
    public String iccPrivateKeyCrtComponents;
    public String paymentFci;
    public String ppseFci;
    public String issuerApplicationData;
    public String pinIvCvc3Track2;
    public boolean isTransitSupported;
    public boolean isUsAipMaskingSupported;
    public CardAlternateContactlessPaymentDataJson alternateContactlessPaymentData;
    public CardTrackConstructionDataJson track1ConstructionData;
    public CardTrackConstructionDataJson track2ConstructionData;
    public CardRecordsJson[] records;
}
