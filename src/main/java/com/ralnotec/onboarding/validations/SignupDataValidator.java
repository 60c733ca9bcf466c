/*
 * Declares a Validator for SignupData objects and keeps, in a field, the country list given to its
 * constructor.
 */
package com.ralnotec.onboarding.validations;

import com.ralnotec.sdk.model.CountryListBo;
import com.ralnotec.sdk.model.SignupData;
import com.ralnotec.sdk.validations.ValidationsRes;
import com.ralnotec.sdk.validations.Validator;

public class SignupDataValidator implements Validator<SignupData> {

    private CountryListBo countriesData;

    public SignupDataValidator(CountryListBo countriesData) {
        this.countriesData = countriesData;
    }

    @Override
    public ValidationsRes isValid(SignupData input) {
        return null;
    }
}
