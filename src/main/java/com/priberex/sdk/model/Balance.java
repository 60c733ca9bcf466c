/*
 * Plain Gson holder, not a RealmObject, for a balance amount and its currency code; both are
 * boxed, so either can be null.
 */
package com.priberex.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Balance {
    @Expose
    @SerializedName("balance")
    public Double balance;
    @Expose
    @SerializedName("currency_code")
    public String currencyCode;
}
