/*
 * Holds the fields of a DTH recharge. Gson's SerializedName binds them to JSON keys, and
 * DthData$$Parcelable copies them field by field.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class DthData {

    @SerializedName("price")
    public String amount;
    @SerializedName("recharge_type")
    public int rechargeTpe;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("subscriber_id")
    public String subscriberId;
    @SerializedName("discount")
    public double discount;
    @SerializedName("tax")
    public double tax;
    @SerializedName("sub_category_id")
    public int subCategoryId;
    @SerializedName("operatorName")
    public String operatorName;
    @SerializedName("operatorLogo")
    public String operatorLogo;
    @SerializedName("category_id")
    public int categoryType;
    @SerializedName("recharge_mode")
    public int rechargeMode;
    /**
     * Defaults to 91 on a new instance. Gson keeps it when the JSON lacks country_code, but a
     * parcel read always overwrites it.
     */
    @SerializedName("country_code")
    public int countryCode = 91;
    @SerializedName("merchant_product_mapping")
    public HashMap<String, Integer> merchantProdMap;
    @SerializedName("tag")
    public String name;
    /**
     * Defaults to 100 in the same way until JSON or a parcel supplies circle_id.
     */
    @SerializedName("circle_id")
    public int circleId = 100;
    @SerializedName("operator_id")
    public int operatorId;
    /**
     * Defaults to "inr" in the same way.
     */
    @SerializedName("currency_code")
    public String currencyCode = "inr";
    @SerializedName("longitude")
    public double longitude;

}
