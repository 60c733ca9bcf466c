/*
 * Text field for age whose hint comes from a string resource and whose length limit follows the
 * validator's maximum age.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;
import com.ralnotec.sdk.universaltravellerprofile.validator.AgeValidator;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

public class AgeFieldData extends TextFieldData {


    public AgeFieldData(BaseValidator validator) {
        super(validator);
        hint = getString(R.string.nu_age);
        // The cast needs an AgeValidator or throws ClassCastException; the limit is the digit
        // count of the maximum age, so a maximum of 120 gives 3.
        maxChars = Integer.toString(((AgeValidator) validator).getMaxAge()).length();
    }

    @Override
    public int getFieldType() {
        return FieldType.AGE;
    }
}
