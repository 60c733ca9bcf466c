package com.sylatix.mchipengine.errors;

/**
 * A TransactionException that carries only an ErrorCode, with the base class's behaviour.
 */
public final class GenericEngineException extends TransactionException {
    public GenericEngineException(ErrorCode errorCode) {
        super(errorCode);
    }
}
