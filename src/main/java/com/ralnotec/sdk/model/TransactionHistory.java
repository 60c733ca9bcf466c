/*
 * Holds one transaction entry as Gson maps it from snake_case JSON keys, and formats its amount
 * with its currency for display.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class TransactionHistory {

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("amount")
    public int amount;

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("category_data")
    public CategoryData categoryData;

    @SerializedName("currency")
    public String currency;

    @SerializedName("state")
    public String state;

    @SerializedName("category_id")
    public String categoryId;

    @SerializedName("updated_at")
    public String updatedAt;

    /**
     * Joins currency and the whole-number amount with one space, so "USD" and 250 give "USD 250";
     * a null currency prints as "null".
     */
    public String getAmountWithCurrencyCode(){
        return currency + " " + amount;
    }

}
