package com.sylatix.mpsdk.card.profile.sdk;

/** The stored card profile's JSON form (DigitizedCardJson): binary values as hex strings. */
public class CardRecordsJson {
    public int recordNumber;
    public String sfi;
    public String recordValue;
}
