package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

// This class used to get parameters of DTH validation

public class DthValidation {

    /**
     * Nested objects are parcelled through their own $$Parcelable classes in field order, with
     * operatorId in between.
     */
    @SerializedName("numberValidation")
    public NumberValidation numberValidation  ;

    @SerializedName("placeHolder")
    public PlaceHolderDth placeHolderDth  ;

    @SerializedName("operatorId")
    public int operatorId  ;

    @SerializedName("amountValidation")
    public AmountValidation amountValidation ;

}
