/*
 * Holds an error reply read by Gson, with nested dialog data, an error code, an optional numeric
 * type and a dismiss flag.
 */
package com.ralnotec.sdk.model;

import com.google.gson.annotations.SerializedName;

public class ReviewResponseError  {

    /**
     * The JSON message key fills toastError.
     */
    @SerializedName("message")
    public String toastError;

    @SerializedName("errorCode")
    public String errorCode;

    @SerializedName("data")
    public ErrorDialogData data;

    @SerializedName("type")
    public Integer type;

    @SerializedName("isDismissable")
    public boolean isDismissable;

}
