/*
 * Holds one sub-category entry that Gson fills from JSON, where the keys "postpaid" and "prepaid"
 * set the two flag fields.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class SubCategoryItem {

    @SerializedName("postpaid")
    public boolean isPostpaidRequired;

    @SerializedName("subCategoryId")
    public int subCategoryId;

    @SerializedName("prepaid")
    public boolean isPrepaidRequired;

    @SerializedName("subCategoryName")
    public String subCategoryName;

}
