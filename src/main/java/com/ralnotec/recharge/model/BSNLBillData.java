/*
 * Gson model holding a bill's amount as a double with a message.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class BSNLBillData {
    @SerializedName("message")
    public String message;

    @SerializedName("billAmount")
    public double billAmount;
}
