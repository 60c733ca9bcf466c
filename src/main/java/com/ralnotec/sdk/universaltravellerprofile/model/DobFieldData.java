/*
 * Date-of-birth field that takes its hint from a string resource and reports the DOB field code.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

public class DobFieldData extends DateFieldData {
    public DobFieldData(BaseValidator validator) {
        super(validator);
        hintText = getString(R.string.nu_hint_dob);
    }

    @Override
    public int getFieldType() {
        return FieldType.DOB;
    }
}
