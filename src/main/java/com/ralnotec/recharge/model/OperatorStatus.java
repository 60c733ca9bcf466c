package com.ralnotec.recharge.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills each field from the JSON key named in its annotation.
 */
public class OperatorStatus
{
    @SerializedName ("message")
    public String message;
    @SerializedName ("live")
    public boolean live;
    @SerializedName ("allowType")
    public int allowType ;
}
