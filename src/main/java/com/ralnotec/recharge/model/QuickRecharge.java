/*
 * Holds one quick recharge entry filled by Gson, where several JSON keys differ from the field
 * names (orderUid, subCategory, mobile, circle, operator), plus two formatting helpers.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class QuickRecharge {
    public String getFlagUrl() {
        return flagUrl;
    }

    public void setFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    public String getNumberWithCountryCode() {
        // For countryCode 91 and number "12345" this yields "+91 - 12345".
        return "+" + countryCode + " - " + number;
    }

    public String getAmountWithCurrencySymbol() {
        // Concatenating a double prints Java's default form, so symbol "$" and amount 10 give
        // "$10.0".
        return currencySymbol + amount;
    }

    @SerializedName("amount")
    public double amount;

    @SerializedName("orderUid")
    public String orderId;

    @SerializedName("orderStatus")
    public int orderStatus;

    @SerializedName("currencySymbol")
    public String currencySymbol;

    @SerializedName("rechargeMode")
    public int rechargeMode;

    @SerializedName("flagUrl")
    public String flagUrl;

    @SerializedName("subCategory")
    public int categoryType;

    /**
     * Gson fills this from the mobile key, and getNumberWithCountryCode prefixes it with
     * countryCode.
     */
    @SerializedName("mobile")
    public String number;

    @SerializedName("circle")
    public String circleName;

    @SerializedName("countryCode")
    public int countryCode;

    @SerializedName("circleId")
    public int circleId;

    @SerializedName ("tag")
    public String tag;

    @SerializedName ("operatorUrl")
    public String operatorUrl;

    @SerializedName ("operatorId")
    public int operatorId;

    @SerializedName ("operator")
    public String operatorName;


}
