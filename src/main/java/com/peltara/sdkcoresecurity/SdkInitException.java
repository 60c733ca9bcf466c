/*
 * The message is the error code's enum name.
 */
package com.peltara.sdkcoresecurity;

public class SdkInitException extends Exception {
    private static final long serialVersionUID = 1;

    public SdkInitException(SdkErrorCode sdkErrorCode, Throwable cause) {
        super(sdkErrorCode.name(), unwrap(cause));
    }

    /**
     * When given another SdkInitException, its cause is kept instead, so wrappers don't stack: X
     * wrapped once already still yields cause X.
     */
    private static Throwable unwrap(Throwable cause) {
        return cause instanceof SdkInitException ? cause.getCause() : cause;
    }
}
