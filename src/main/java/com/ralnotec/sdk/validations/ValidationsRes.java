/*
 * A validation outcome. errorMsg stays null when the one-argument constructor is used.
 */
package com.ralnotec.sdk.validations;

public class ValidationsRes {
    public ValidationsRes(boolean isValid) {
        this.isValid = isValid;
    }

    public ValidationsRes(boolean isValid, String errorMsg) {
        this.isValid = isValid;
        this.errorMsg = errorMsg;
    }

    public boolean isValid = false;
    public String errorMsg;
}
