package com.sylatix.mpsdk.card.profile.sdk;

/** The stored card profile's JSON form (DigitizedCardJson): binary values as hex strings. */
public class CardAlternateContactlessPaymentDataJson {
    public String paymentFci;
    public String aid;
    public String ciacDecline;
    public String cvrMaskAnd;
    public String gpoResponse;
}
