/*
 * Holds an order total reply as Gson maps it: the JSON keys order_id, categoryData, paymentInfo
 * and statusMessage fill the public fields, and @Expose marks each one for a Gson instance that
 * only handles exposed fields.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

public class TotalOrderValueResponse {

    @SerializedName("order_id")
    @Expose
    public String orderId;


    @SerializedName("categoryData")
    @Expose
    public LinkedHashMap<String, String> categoryData;

    @SerializedName("paymentInfo")
    @Expose
    public LinkedHashMap<String, String> paymentInfo;

    @SerializedName("statusMessage")
    @Expose
    public StatusMessage statusMessage;


    public TotalOrderValueResponse(String orderId, LinkedHashMap<String, String> categoryData,
                                   LinkedHashMap<String, String> paymentInfo, StatusMessage statusMessage) {
        this.orderId = orderId;
        this.categoryData = categoryData;
        this.paymentInfo = paymentInfo;
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        // The maps and the status message print through their own toString, and null fields show
        // as null.
        return "TotalOrderValueResponse{" +
                "orderId='" + orderId + '\'' +
                ", categoryData=" + categoryData +
                ", paymentInfo=" + paymentInfo +
                ", statusMessage=" + statusMessage +
                '}';
    }

    /**
     * TotalOrderValueResponse$$Parcelable.read needs this constructor, since it creates the object
     * first and then sets each field directly.
     */
    public TotalOrderValueResponse() { }
}
