/*
 * Accepts a string as an OTP only when the whole input is exactly six digits, and pairs the result
 * with an error message.
 */
package com.ralnotec.onboarding.validations;

import com.ralnotec.onboarding.R;
import com.ralnotec.sdk.validations.BaseValidator;
import com.ralnotec.sdk.validations.ValidationsRes;

import java.util.regex.Pattern;

//For validating the OTP entered
public class OtpValidator extends BaseValidator<String> {
    /* Represents a regular expression for a valid OTP */
    private final String DEFAULT_REGEX   = "\\d{6}";

    private Pattern pattern;

    public OtpValidator() {
        pattern = Pattern.compile(DEFAULT_REGEX);
    }

    @Override
    public ValidationsRes isValid(String input) {
        // matches() requires the whole input to fit, so "123456" passes while "1234567" and
        // "12a456" fail; the message is empty on success.
        boolean isValid = pattern.matcher(input).matches();
        String errorMsg = !isValid ? getString(R.string.nu_invalid_otp) : "";
        return new ValidationsRes(isValid, errorMsg);
    }
}
