/*
 * Holds a placeholder text that Gson reads from the JSON key text.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class PlaceHolderDth {
    @SerializedName("text")
    public String
            placeHolderText;
}
