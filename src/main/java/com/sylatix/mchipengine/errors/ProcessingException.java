package com.sylatix.mchipengine.errors;

/**
 * Carries only an error code and keeps the base no-op handlers.
 */
public final class ProcessingException extends TransactionException {
    public ProcessingException(ErrorCode errorCode) {
        super(errorCode);
    }
}
