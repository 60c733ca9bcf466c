/*
 * Passport expiry date field that takes its hint from a string resource and reports the
 * passport-expiry field code.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

public class PassportExpiryFieldData extends DateFieldData {
    public PassportExpiryFieldData(BaseValidator validator) {
        super(validator);
        hintText = getString(R.string.nu_passport_exp_date);
    }

    @Override
    public int getFieldType() {
        return FieldType.PASSPORT_EXPIRY_DATE;
    }
}
