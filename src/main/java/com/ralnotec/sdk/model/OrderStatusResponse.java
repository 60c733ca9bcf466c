/*
 * Holds an order's id, date, notes, polling and refund flags, state messages and refund details.
 * Every field is marked @Expose, so Gson keeps it even under a builder that skips unmarked fields,
 * and each is bound to the key named beside it.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderStatusResponse {

    @Expose
    @SerializedName("pollingRequired")
    public boolean pollingRequired = false;

    @Expose
    @SerializedName("orderId")
    public String orderId;

    @Expose
    @SerializedName("stateMessages")

    public ArrayList<StateMessage> stateMessage;

    @Expose
    @SerializedName("refundInfoRequired")
    public boolean refundInfoRequired;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("refundStateInfo")
    public RefundStateInfo refundStateInfo;
    @Expose
    @SerializedName("notes")
    public String notes;


}
