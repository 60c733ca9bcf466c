/*
 * Wraps the single Validation object that Gson reads from the "validation" key.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class ValidationDataResponse {

    @SerializedName("validation")
    public Validation validation;
}
