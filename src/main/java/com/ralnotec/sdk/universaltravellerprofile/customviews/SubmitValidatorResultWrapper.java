/*
 * Carries the outcome of a submit-time check: whether it passed, the field type it concerns, an
 * optional message and an optional SubmitValidationModel. Each constructor delegates to the next
 * shorter one and sets one more field, so fields that are not passed keep their defaults of false,
 * 0 or null.
 */
package com.ralnotec.sdk.universaltravellerprofile.customviews;

import com.ralnotec.sdk.universaltravellerprofile.model.SubmitValidationModel;

import java.io.Serializable;

public class SubmitValidatorResultWrapper implements Serializable {

    public boolean isValid;

    public String validationMsg;

    public int fieldType;

    public SubmitValidationModel submitValidationModel;

    public SubmitValidatorResultWrapper(boolean isValid) {
        this.isValid = isValid;
    }

    public SubmitValidatorResultWrapper(boolean isValid, int fieldType) {
        this(isValid);
        this.fieldType = fieldType;
    }

    public SubmitValidatorResultWrapper(boolean isValid, int fieldType, String validationMsg) {
        this(isValid, fieldType);
        this.validationMsg = validationMsg;
    }

    public SubmitValidatorResultWrapper(boolean isValid, int fieldType, String validationMsg, SubmitValidationModel submitValidationModel) {
        this(isValid, fieldType, validationMsg);
        this.submitValidationModel = submitValidationModel;
    }

}
