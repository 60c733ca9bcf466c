/*
 * Holds one operator-and-circle lookup result whose fields Gson fills from the JSON key named in
 * each SerializedName; OperatorCircleResponse$$Parcelable copies the same eight fields in a fixed
 * order.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class OperatorCircleResponse {
    @SerializedName("errorCode")
    public int errorCode;
    @SerializedName("operatorStatus")
    public OperatorStatus operatorStatus;
    @SerializedName("circleId")
    public int circleId;
    @SerializedName("operatorLogoUrl")
    public String operatorLogoUrl;
    @SerializedName("operatorId")
    public int operatorId;
    @SerializedName("operatorName")
    public String operatorName;
    @SerializedName("live")
    public boolean live;
    @SerializedName("circleName")
    public String circleName;
}
