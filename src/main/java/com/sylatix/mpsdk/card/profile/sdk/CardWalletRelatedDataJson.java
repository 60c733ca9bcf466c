package com.sylatix.mpsdk.card.profile.sdk;

/** The stored card profile's JSON form (DigitizedCardJson): binary values as hex strings. */
public class CardWalletRelatedDataJson {
    public String cardholderValidator;
    public int cvmResetTimeout;
    public int dualTapResetTimeout;
}
