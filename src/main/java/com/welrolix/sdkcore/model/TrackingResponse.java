/*
 * Gson-mapped tracking reply holding a session id and an optional error message.
 */
package com.welrolix.sdkcore.model;

import com.google.gson.annotations.SerializedName;
import com.welrolix.sdkcore.utils.ErrorInfo;

public final class TrackingResponse {

    @SerializedName("sid")
    private String sid;

    @SerializedName("Error")
    private String error;


    public final String getSid() {
        return this.sid;
    }

    public final ErrorInfo buildError() {
        // An ErrorInfo is created only when the reply's "Error" field is present. Otherwise the
        // result is null.
        return this.error != null ? new ErrorInfo("tracking_error", this.error) : null;
    }

}
