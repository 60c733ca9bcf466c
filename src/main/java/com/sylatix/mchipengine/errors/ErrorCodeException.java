/*
 * A TransactionException built from an ErrorCode with an optional message. It keeps the base
 * class's no-op decline and checkProfile.
 */
package com.sylatix.mchipengine.errors;

public final class ErrorCodeException extends TransactionException {

    public ErrorCodeException(ErrorCode errorCode) {
        super(errorCode);
    }

    public ErrorCodeException(ErrorCode errorCode, String str) {
        super(errorCode, str);
    }

}
