package com.priberex.sdk.bits.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Plain Gson model. rewardTags is null, not empty, when its key is missing.
 */
public class OfferAction {

    @SerializedName("offer_name")
    private String offerName;
    @SerializedName("type")
    private String type;
    @SerializedName("reward_tags")
    private List<String> rewardTags;

    public String getOfferName() {
        return offerName;
    }

    public List<String> getRewardTags() {
        return rewardTags;
    }

    public String getType() {
        return type;
    }
}
