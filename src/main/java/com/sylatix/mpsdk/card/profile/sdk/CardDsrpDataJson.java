package com.sylatix.mpsdk.card.profile.sdk;

/** The stored card profile's JSON form (DigitizedCardJson): binary values as hex strings. */
public class CardDsrpDataJson {
    public String cvrMaskAnd;
    public String ciacDecline;
    public String aip;
    public String expiryDate;
    public String issuerApplicationData;
    public String panSequenceNumber;
    public String par;
    public String track2EquivalentData;
    public String ucafVersion;
    public String umdGeneration;
    public String cvmModel;
}
