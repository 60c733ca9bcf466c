package com.peltara.metronclient;

/**
 * This checked exception keeps the underlying cause alongside a message.
 */
public final class MetronSenderException extends Exception {
    /**
     * @param errMessage the error message used to construct the exception
     * @param cause the exception that triggered this exception
     */
    public MetronSenderException(String errMessage, Throwable cause) {
        super(errMessage, cause);
    }
}
