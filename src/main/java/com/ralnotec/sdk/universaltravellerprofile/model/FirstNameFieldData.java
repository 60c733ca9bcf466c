/*
 * First-name text field holding the initial text, a hint from a string resource and a 40-character
 * limit, half the 80 default.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

public class FirstNameFieldData extends TextFieldData {
    public FirstNameFieldData(String text, BaseValidator validator) {
        super(validator);
        this.text = text;
        maxChars = Field.DEFAULT_MAX_CHAR_LIMIT / 2;
        hint = getString(R.string.nu_first_name);
    }

    @Override
    public int getFieldType() {
        return FieldType.FIRST_NAME;
    }
}
