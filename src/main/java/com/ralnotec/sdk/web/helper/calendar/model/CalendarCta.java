/*
 * Holds one calendar call-to-action read from JSON; the error field maps to the JSON key error1.
 */
package com.ralnotec.sdk.web.helper.calendar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CalendarCta implements Serializable {

    @SerializedName("ctaLabel")
    public String ctaLabel;

    @SerializedName("error1")
    public String error;

    @SerializedName("action")
    public int action;
}
