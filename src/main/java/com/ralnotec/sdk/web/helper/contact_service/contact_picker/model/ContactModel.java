/*
 * Holds one picked contact's name and number, which Gson writes under the keys "name" and
 * "number".
 */
package com.ralnotec.sdk.web.helper.contact_service.contact_picker.model;

import com.google.gson.annotations.SerializedName;

public class ContactModel {

    @SerializedName("name")
    public String name;

    @SerializedName("number")
    public String number;
}
