/*
 * Last-name text field holding the initial text, a hint from a string resource and a 40-character
 * limit, half the 80 default.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

public class LastNameFieldData extends TextFieldData {
    public LastNameFieldData(String text, BaseValidator validator) {
        super(validator);
        this.text = text;
        hint = getString(R.string.nu_last_name);
        maxChars = Field.DEFAULT_MAX_CHAR_LIMIT / 2;
    }

    @Override
    public int getFieldType() {
        return FieldType.LAST_NAME;
    }
}
