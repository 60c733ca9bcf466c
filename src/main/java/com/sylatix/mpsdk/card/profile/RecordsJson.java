package com.sylatix.mpsdk.card.profile;

import flexjson.JSON;

/**
 * A record of the card profile: number, SFI and value (hex).
 */
public class RecordsJson {
    @JSON(name = "recordNumber")
    public int recordNumber;

    @JSON(name = "sfi")
    public String sfi;

    @JSON(name = "recordValue")
    public String recordValue;
}
