package com.sylatix.mpsdk.componentinterface.remotemanagement;

/**
 * A remote management request failed; the error code is the one the server or the SDK gives.
 */
public class RemoteManagementException extends Exception {
    private final String errorCode;

    public RemoteManagementException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public RemoteManagementException(String message, String errorCode, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
