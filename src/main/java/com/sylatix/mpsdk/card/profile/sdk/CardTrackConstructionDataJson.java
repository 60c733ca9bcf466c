package com.sylatix.mpsdk.card.profile.sdk;

/** The stored card profile's JSON form (DigitizedCardJson): binary values as hex strings. */
public class CardTrackConstructionDataJson {
    public String nAtc;
    public String pUnAtc;
    public String pCvc3;
    public String trackData;
}
