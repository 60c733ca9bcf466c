/*
 * Gson model pairing a cart UID from cart_uid with a nested alert object.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class CartIDResponse {
    @SerializedName("cart_uid")
    public String cartUID;

    @SerializedName("alert")
    public CartAlertResponse alertResponse;

}
