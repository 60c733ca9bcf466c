/*
 * Unchecked exception that carries only a message and signals failed initialisation.
 */
package com.welrolix.nanoengine.exception;

public class NRInitilizationException extends RuntimeException {

    public NRInitilizationException(String message) {
        super(message);
    }
}
