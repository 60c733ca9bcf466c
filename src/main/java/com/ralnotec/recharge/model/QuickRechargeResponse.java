/*
 * Wraps the quick recharge list that Gson reads from the quickRecharge JSON key.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuickRechargeResponse {
    @SerializedName("quickRecharge")
    public List<QuickRecharge> quickRechargeList;
}
