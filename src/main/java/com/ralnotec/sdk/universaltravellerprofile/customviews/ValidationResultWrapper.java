/*
 * Pairs a validator's verdict with its message. The field wrappers show the message as the field
 * error when isValid is false.
 */
package com.ralnotec.sdk.universaltravellerprofile.customviews;

import java.io.Serializable;

public class ValidationResultWrapper implements Serializable {
    public boolean isValid;
    public String validationMessage;

    public ValidationResultWrapper(boolean isValid, String validationMessage) {
        this.isValid = isValid;
        this.validationMessage = validationMessage;

    }
}
