// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: a failed request (no connection, timeout or an HTTP error).
package com.worklight.wlclient.api;

public class WLFailResponse extends WLResponse {
    private final String errorMsg;

    public WLFailResponse(int status, String responseText, String errorMsg) {
        super(status, responseText);
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
