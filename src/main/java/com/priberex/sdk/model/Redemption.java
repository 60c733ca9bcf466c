/*
 * Records one redemption of a member privilege or offer, as returned in JSON and kept in Realm.
 * Gson fills the fields from the SerializedName keys, and the class only reads them back, with no
 * setters. Dates, status and codes stay as the raw strings received.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class Redemption extends RealmObject {

    @Expose
    @SerializedName(value = "member_id")
    private String memberId;
    @Expose
    @SerializedName(value = "privilege_code")
    private String privilegeCode;
    @Expose
    @SerializedName(value = "bit_id")
    private String bitId;
    @Expose
    @SerializedName(value = "start_date")
    private String startDate;
    @Expose
    @SerializedName(value = "end_date")
    private String endDate;
    @Expose
    @SerializedName(value = "usage_date")
    private String usageDate;
    /**
     * The redeemed value is a boxed Double and stays null when the key is missing.
     */
    @Expose
    @SerializedName(value = "value")
    private Double value;
    @SerializedName(value = "product_id")
    @Expose
    private Integer productId;
    @SerializedName(value = "offer_id")
    @Expose
    private Integer offerId;
    @SerializedName(value = "status")
    @Expose
    private String status;
    @SerializedName(value = "cdc")
    @Expose
    private String cdc;
    @SerializedName(value = "scratch_card_icon")
    @Expose
    private String scratchCardIcon;
    @SerializedName(value = "scratch_card_no")
    @Expose
    private String scratchCardNo;
    /**
     * This is a boxed Integer that stays null when the JSON omits it, so unboxing it without a
     * check throws.
     */
    @SerializedName(value = "no_of_scratch_card")
    @Expose
    private Integer noOfScratchCard;
    @SerializedName(value = "promotional_message")
    @Expose
    private String promotionalMessage;

    public String getMemberId() {
        return memberId;
    }

    public Integer getProductId() {
        return productId;
    }

    public String getPrivilegeCode() {
        return privilegeCode;
    }

    public String getCdc() {
        return cdc;
    }

    public String getBitId() {
        return bitId;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getOfferId() {
        return offerId;
    }

    public String getUsageDate() {
        return usageDate;
    }

    public Double getValue() {
        return value;
    }

    public String getStatus() {
        return status;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Realm and Gson create instances through this public no-argument constructor.
     */
    public Redemption(){

    }

    /**
     * The Text getters return the same raw strings as getStartDate, getEndDate and getStatus, with
     * no formatting. getOfferIdValue likewise returns the boxed offer id, which may be null.
     */
    public String getStartDateText() {
        return getStartDate();
    }

    public String getEndDateText() {
        return getEndDate();
    }

    public String getStatusText() {
        return getStatus();
    }

    public Integer getOfferIdValue() {
        return getOfferId();
    }

    /**
     * The scratch card icon, number and promotional message are plain strings passed through as
     * received.
     */
    public String getScratchCardIcon() {
        return scratchCardIcon;
    }

    public String getScratchCardNo() {
        return scratchCardNo;
    }

    public Integer getNoOfScratchCard() {
        return noOfScratchCard;
    }

    public String getPromotionalMessage() {
        return promotionalMessage;
    }
}
