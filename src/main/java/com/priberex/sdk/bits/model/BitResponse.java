/*
 * Receives the server's result for a submitted bit, with its id, status and three lists. It is not
 * a Realm object, so none of it is persisted by this class.
 */
package com.priberex.sdk.bits.model;

import com.google.gson.annotations.SerializedName;
import com.priberex.sdk.model.Balance;
import com.priberex.sdk.model.Redemption;

import java.util.List;

public class BitResponse {

    @SerializedName("bit_id")
    private String bitId;
    @SerializedName("status")
    private String status;
    /**
     * These lists are null when their keys are absent, so callers must null-check before
     * iterating.
     */
    @SerializedName("offer_actions")
    private List<OfferAction> offerActions = null;
    @SerializedName("assigned_privileges")
    private List<Redemption> assignedPrivileges = null;
    @SerializedName("loyalty_accounts")
    private List<Balance> loyaltyAccounts = null;

    public List<Redemption> getAssignedPrivileges() {
        return assignedPrivileges;
    }

    public String getBitId() {
        return bitId;
    }

    public List<Balance> getLoyaltyAccounts() {
        return loyaltyAccounts;
    }

    public List<OfferAction> getOfferActions() {
        return offerActions;
    }

    public String getStatus() {
        return status;
    }
}
