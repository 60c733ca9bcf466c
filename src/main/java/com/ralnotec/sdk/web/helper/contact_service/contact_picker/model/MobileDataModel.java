/*
 * Holds a name and mobile number; Gson uses the keys "name" and "mobile_number".
 */
package com.ralnotec.sdk.web.helper.contact_service.contact_picker.model;

import com.google.gson.annotations.SerializedName;

public class MobileDataModel {

    @SerializedName(value = "mobile_number")
    public String mobile;

    @SerializedName(value = "name")
    public String name;
}
