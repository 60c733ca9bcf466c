/*
 * Holds refund display data as read by Gson: an int icon value and two strings for the amount
 * state and the amount.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RefundStateInfo {

    @SerializedName("icon")
    @Expose
    public int icon;

    @SerializedName("refundAmountState")
    @Expose
    public String refundAmountState;

    @SerializedName("refundAmunt")
    @Expose
    public String refundAmunt;

    @Override
    public String toString() {
        return "RefundStateInfo{" +
                "icon='" + icon + '\'' +
                ", refundAmountState='" + refundAmountState + '\'' +
                ", refundAmunt='" + refundAmunt + '\'' +
                '}';
    }
}
