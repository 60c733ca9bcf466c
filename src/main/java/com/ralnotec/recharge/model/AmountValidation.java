/*
 * Gson model of an operator's recharge amount rules: minimum and maximum amounts with their
 * messages, an operator id and two flags; @SerializedName maps each JSON key, such as
 * minRechargeAmount, onto its field.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class AmountValidation {
    @SerializedName("minRechargeAmount")
    public int minRechargeAmt;

    @SerializedName("maxRechargeMessage")
    public String maxRechargeMessage;

    @SerializedName("maxRechargeAmount")
    public int maxRechargeAmt;

    @SerializedName("minRechargeMessage")
    public String minRechargeMessage;


    @SerializedName("isRechargeTypeAvailable")
    public boolean isRechargeTypeAvailable;

    @SerializedName("operatorId")
    public int operatorId;

    @SerializedName("isBillFetchRequired")
    public boolean isBillFetchRequired;

}
