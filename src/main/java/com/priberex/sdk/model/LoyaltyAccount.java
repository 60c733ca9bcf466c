/*
 * Realm-stored snapshot of a loyalty account parsed from JSON: the account and member ids, a
 * numeric balance with a currency amount, and the accrued, redeemed and expired totals.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class LoyaltyAccount extends RealmObject {
    @SerializedName("loyalty_account")
    private String loyaltyAccount;
    @SerializedName("member_id")
    private String memberId;
    @SerializedName("balance")
    private Double balance;
    /**
     * The accrued, redeemed and expired totals are kept as strings exactly as received, unlike
     * balance, so they need parsing before any arithmetic.
     */
    @SerializedName("total_accrued")
    private String totalAccrued;
    @SerializedName("total_redeemed")
    private String totalRedeemed;
    @SerializedName("total_expired")
    private String totalExpired;
    @SerializedName("balance_currency")
    private String balanceCurrency;
    /**
     * Boxed Double read separately from balance; it can be null even when balance is set.
     */
    @SerializedName("balance_currency_amount")
    private Double balanceCurrencyAmount;

    /**
     * Returns the same value as balance(), to which it delegates.
     */
    public Double getBalance() {
        return balance();
    }

    public Double balanceCurrencyAmount() {
        return balanceCurrencyAmount;
    }

    public String balanceCurrency() {
        return balanceCurrency;
    }

    public String totalAccrued() {
        return totalAccrued;
    }

    public String loyaltyAccount() {
        return loyaltyAccount;
    }

    public String memberId() {
        return memberId;
    }

    public String totalRedeemed() {
        return totalRedeemed;
    }

    public Double balance() {
        return balance;
    }

    public String totalExpired() {
        return totalExpired;
    }
}
