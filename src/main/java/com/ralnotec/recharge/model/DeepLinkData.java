/*
 * Gson model with twelve fields under snake_case keys: amount, recharge mode, an
 * operator-selection flag, country and circle ids, operator id, name, logo URL, alert and message,
 * and a subscriber id.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class DeepLinkData {

    @SerializedName("amount")
    public String amount;

    @SerializedName("recharge_mode")
    public int rechargeMode;

    /**
     * Left false when the JSON omits the key, as that is Java's default for boolean.
     */
    @SerializedName("is_operator_selection_disabled")
    public boolean isOperatorSelectionDisabled;

    @SerializedName("country_code")
    public int countryCode;

    @SerializedName("operator_alert")
    public int operatorAlert;

    @SerializedName("subscriber_id")
    public String subscriberId;

    @SerializedName("circle_id")
    public int circleId;

    @SerializedName("operator_logo_url")
    public String operatorLogoUrl;

    @SerializedName("operator_id")
    public int operatorId;

    @SerializedName("operator_name")
    public String operatorName;

    @SerializedName("circle_name")
    public String circleName;

    @SerializedName("operator_msg")
    public String operatorMsg;
}
