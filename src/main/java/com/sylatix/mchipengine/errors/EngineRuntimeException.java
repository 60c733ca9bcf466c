package com.sylatix.mchipengine.errors;

/**
 * An unchecked exception that carries only a message string.
 */
public final class EngineRuntimeException extends RuntimeException {
    public EngineRuntimeException(String str) {
        super(str);
    }
}
