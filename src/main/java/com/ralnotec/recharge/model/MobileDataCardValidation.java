package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

// This class used to get parameters of mobile datacard validation

public class MobileDataCardValidation {

    @SerializedName("numberValidation")
    public NumberValidation numberValidation ;

    /**
     * A list here, unlike DthValidation's single AmountValidation.
     */
    @SerializedName("amountValidation")
    public List<AmountValidation> amountValidation;

}
