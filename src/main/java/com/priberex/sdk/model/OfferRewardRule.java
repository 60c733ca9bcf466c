/*
 * Describes how an offer rewards a purchase and during which hours it applies. Gson reads it from
 * JSON, Realm stores it, and getters are its only behavior.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class OfferRewardRule extends  RealmObject {

    /**
     * Every field, including the multiplier and the hour and minute parts, is held as a String.
     * Callers must parse them and handle null or non-numeric text.
     */
    @Expose
    @SerializedName(value = "reward_multiplier")
    private String rewardMultiplier;
    @Expose
    @SerializedName(value = "offer_start_hour")
    private String offerStartHour;
    @Expose
    @SerializedName(value = "offer_start_minute")
    private String offerStartMinute;
    @Expose
    @SerializedName(value = "reward_value")
    private String rewardValue;
    /**
     * No check here ties the end time to the start time.
     */
    @Expose
    @SerializedName(value = "offer_end_hour")
    private String offerEndHour;
    @Expose
    @SerializedName(value = "offer_end_minute")
    private String offerEndMinute;
    @Expose
    @SerializedName(value = "reward_type")
    private String rewardType;

    public String getRewardMultiplier() {
        return rewardMultiplier;
    }

    public String getOfferStartHour() {
        return offerStartHour;
    }

    public String getOfferStartMinute() {
        return offerStartMinute;
    }

    public String getRewardValue() {
        return rewardValue;
    }

    public String getOfferEndHour() {
        return offerEndHour;
    }

    public String getOfferEndMinute() {
        return offerEndMinute;
    }

    public String getRewardType() {
        return rewardType;
    }

    public OfferRewardRule(){

    }

}
