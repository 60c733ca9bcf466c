/*
 * Checks a mobile number against one pattern compiled at construction. The pattern is the caller's
 * regex, or five to thirteen digits when BasicUtils.isNullOrEmpty holds for the regex. An invalid
 * regex throws from the constructor. isValid returns different resource messages for a missing
 * number and a non-matching one, and an empty message on success. matches() requires the whole
 * string to fit, so "12345a" fails the default.
 */
package com.ralnotec.sdk.validations;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MobileNumValidator extends BaseValidator<String> {

    private Pattern pattern;
    private final String defaultRegex = "\\d{5,13}";

    public MobileNumValidator() {
        compilePattern(null);
    }

    public MobileNumValidator(String regex) {
        compilePattern(regex);
    }

    private void compilePattern(String regex) {
        if (!BasicUtils.isNullOrEmpty(regex)) {
            pattern = Pattern.compile(regex);
        } else {
            pattern = Pattern.compile(defaultRegex);
        }
    }

    @Override
    public ValidationsRes isValid(String mobileNumber) {
        if (BasicUtils.isNullOrEmpty(mobileNumber)) {
            ValidationsRes validationsRes = new ValidationsRes(false, getString(R.string.nu_empty_mobile_number));
            return validationsRes;
        }
        Matcher matcher = pattern.matcher(mobileNumber);
        boolean matches = matcher.matches();
        String str = "";
        if (!matches) {
            str = getString(R.string.nu_invalid_mobile_number);
        }
        ValidationsRes validationsRes = new ValidationsRes(matches, str);
        return validationsRes;
    }
}
