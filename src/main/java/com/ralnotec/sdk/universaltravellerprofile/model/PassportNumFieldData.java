/*
 * Passport number text field holding the initial text and a hint from a string resource.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

public class PassportNumFieldData extends TextFieldData {
    public PassportNumFieldData(String text, BaseValidator validator) {
        super(validator);
        this.text = text;
        hint = getString(R.string.nu_passport_num);
        // Fixed 20-character limit, not derived from DEFAULT_MAX_CHAR_LIMIT.
        maxChars = 20;
    }

    @Override
    public int getFieldType() {
        return FieldType.PASSPORT_NUMBER;
    }
}
