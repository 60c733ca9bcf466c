/*
 * Carries a member's loyalty point totals. Gson fills them from the SerializedName keys and Realm
 * persists them, and the class exposes only getters.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class LoyaltyBalance extends RealmObject {

    @SerializedName("loyalty_account_id")
    private String loyaltyAccountId;
    /**
     * Point counts are boxed Doubles, so a key missing from the JSON leaves null and callers
     * should check before unboxing. Nothing here relates the available, pending and total values
     * to each other.
     */
    @SerializedName("available_points")
    private Double availablePoints;
    @SerializedName("member_id")
    private String memberId;
    @SerializedName("total_points")
    private Double totalPoints;
    @SerializedName("pending_points")
    private Double pendingPoints;

    public String getLoyaltyAccountId() {
        return loyaltyAccountId;
    }

    public Double getAvailablePoints() {
        return availablePoints;
    }

    public String getMemberId() {
        return memberId;
    }

    public Double getTotalPoints() {
        return totalPoints;
    }

    public Double getPendingPoints() {
        return pendingPoints;
    }

    public LoyaltyBalance(){

    }
}
