/*
 * Text field for nationality that keeps the chosen CountryBo and shows that country's name as the
 * field text.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

public class CountryFieldData extends TextFieldData {
    private CountryBo country;

    public CountryFieldData(CountryBo country, BaseValidator validator,
                            String hint) {
        super(validator);
        // country must be non-null, since its name is read here before the object is stored.
        text = country.name;
        this.country = country;
        // Half the default limit: 80 / 2 = 40 characters.
        maxChars = Field.DEFAULT_MAX_CHAR_LIMIT / 2;
        this.hint = hint;
    }

    public CountryBo getCountry() {
        return country;
    }

    @Override
    public int getFieldType() {
        return FieldType.NATIONALITY;
    }
}
