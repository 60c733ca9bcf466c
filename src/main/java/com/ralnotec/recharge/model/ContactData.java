/*
 * Gson model for a contact, holding its number and name as strings.
 */
package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

public class ContactData {

    @SerializedName("number")
    public String number;
    @SerializedName("name")
    public String name;
}
