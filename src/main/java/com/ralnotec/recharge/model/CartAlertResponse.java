/*
 * Gson model of a cart alert; JSON key is_blocking maps to isBlocking, alongside heading, int type
 * and message.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class CartAlertResponse {
    @SerializedName("is_blocking")
    public boolean isBlocking;

    @SerializedName("heading")
    public String heading;

    @SerializedName("type")
    public int type;

    @SerializedName("message")
    public String message;
}
