/*
 * Gson model pairing a list of sub-category items with an abandon-cart object, both read from JSON
 * keys named differently.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryDataResponse {

    @SerializedName("abandonCartDto")
    public AbandonCartResponse abandonCartResponse;
    @SerializedName("subCategoryInfoBoList")
    public List<SubCategoryItem> subCategoryItems;
}
