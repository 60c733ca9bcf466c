/*
 * Category record whose Gson annotations map JSON keys onto fields: title fills name, icon_url
 * fills iconUrl, and partnerId is read as a string-to-string map. id carries no annotation.
 */
package com.ralnotec.sdk.helpsupport.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ZendeskCategory {

    @SerializedName("categoryId")
    @Expose
    public Integer categoryId;

    public Long id;

    @SerializedName("title")
    @Expose
    public String name;

    @SerializedName("icon_url")
    @Expose
    public String iconUrl;

    @SerializedName("partnerId")
    @Expose
    public HashMap<String, String> partnerKeyMap;

    public ZendeskCategory() {
    }

    public ZendeskCategory(Long id, String name) {
        this.id = id;
        this.name = name;
    }
}
