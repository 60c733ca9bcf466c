/*
 * Represents one batch of points on a loyalty account, with its expiry, mapped from JSON and
 * stored by Realm.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PointsBatch extends RealmObject {
    /**
     * The expiration date is the raw string received and is not parsed or compared to the current
     * time here.
     */
    @Expose
    @SerializedName(value = "expiration_date")
    private String expirationDate;
    @Expose
    @SerializedName(value = "loyalty_account")
    private String loyaltyAccount;
    @Expose
    @SerializedName(value = "points")
    private Double points;

    public String getExpirationDate() {
        return expirationDate;
    }

    public String getLoyaltyAccount() {
        return loyaltyAccount;
    }

    public Double getPoints() {
        return points;
    }

    public PointsBatch(){

    }
}
