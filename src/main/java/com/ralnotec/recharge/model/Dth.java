/*
 * Gson model pairing an int country code with the DthValidation list under the "validation" key.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Dth {

    @SerializedName("countryCode")
    public int countryCode;

    @SerializedName("validation")
    public List<DthValidation> dthValidation;
}
