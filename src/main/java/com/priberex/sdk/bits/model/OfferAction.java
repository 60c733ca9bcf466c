/*
 * Describes one offer result inside BitResponse.offerActions, with the offer name, type, reward
 * tags and benefit details as Gson reads them.
 */
package com.priberex.sdk.bits.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OfferAction {

    @SerializedName("offer_name")
    private String offerName;
    @SerializedName("type")
    private String type;
    @SerializedName("reward_tags")
    private List<String> rewardTags;
    @SerializedName("benefit_type")
    private String benefitType;
    @SerializedName("benefit_value")
    private String benefitValue;
    /**
     * success is kept as a string, so callers compare its text instead of reading a boolean.
     */
    @SerializedName("success")
    private String success;

    public String getOfferName() {
        return offerName;
    }

    public List<String> getRewardTags() {
        return rewardTags;
    }

    public String getType() {
        return type;
    }

    public String getBenefitType() {
        return benefitType;
    }

    public String getBenefitValue() {
        return benefitValue;
    }

    public String getSuccess() {
        return success;
    }
}
