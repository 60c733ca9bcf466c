/*
 * Checked exception for failures in fetching, verifying or delivering micropush commands.
 */
package com.peltara.micropush;

/**
 * Represents a general micropush exception.
 */
public class MicropushException  extends Exception {

    public MicropushException(String msg) {
        super(msg);
    }

    public MicropushException(String msg, Throwable exception) {
        super(msg, exception);
    }
}
