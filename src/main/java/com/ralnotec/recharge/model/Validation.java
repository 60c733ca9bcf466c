/*
 * Groups validation entries into data card, mobile and DTH lists, which Gson fills from the
 * "dataCard", "mobile" and "dth" keys.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Validation {

    @SerializedName("dataCard")
    public List<MobileDatacard> dataCard;

    @SerializedName("mobile")
    public List<MobileDatacard> mobileDataCard;

    @SerializedName("dth")
    public List<Dth> dth;
}
