/*
 * Holds a dialog's title, message and CTA list, with Gson reading the message from the JSON key
 * "msg".
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorDialogData {
    @SerializedName("cta")
    public List<CTA> ctaList = null;
    @SerializedName("title")
    public String title;
    @SerializedName("msg")
    public String message;
}
