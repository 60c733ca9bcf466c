package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

// This class used to get parameters of mobile datacard validation

public class MobileDatacard {

    @SerializedName("countryCode")
    public int countryCode;

    /**
     * Parcelled after countryCode, through MobileDataCardValidation$$Parcelable.
     */
    @SerializedName("validation")
    public MobileDataCardValidation mobileDataCardValidation ;

}
