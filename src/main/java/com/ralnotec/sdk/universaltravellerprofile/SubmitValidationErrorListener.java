package com.ralnotec.sdk.universaltravellerprofile;

/** A traveller form field that shows the error the submit validation found for it. */
public interface SubmitValidationErrorListener {
    void setSubmitValidationError(String errorText);
}
