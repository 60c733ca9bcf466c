/*
 * Holds number-validation settings bound to JSON keys by Gson and parceled by
 * NumberValidation$$Parcelable.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class NumberValidation {

    @SerializedName("dthNote")
    public String dthNote ;

    @SerializedName("series")
    public String series ;

    @SerializedName("minLength")
    public int minLength ;

    /**
     * The JSON keys are minlMessage and maxlMessage, with a lower-case l.
     */
    @SerializedName("minlMessage")
    public String minLMessage ;

    @SerializedName("maxlMessage")
    public String maxLMessage ;

    @SerializedName("maxLength")
    public int maxLength ;

    @SerializedName("sMessage")
    public String sMessage ;

}
