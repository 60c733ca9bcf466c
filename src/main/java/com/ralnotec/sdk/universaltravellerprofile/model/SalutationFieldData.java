/*
 * Holds the salutation options as display strings, the validator for the field and the index of
 * the chosen option.
 */
package com.ralnotec.sdk.universaltravellerprofile.model;

import com.ralnotec.sdk.universaltravellerprofile.enums.FieldType;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;

import java.util.ArrayList;
import java.util.List;

/** The salutation field: the display strings the spinner offers and the position chosen. */
public class SalutationFieldData implements Field {
    public final ArrayList<String> salutationsDisplays;
    public final BaseValidator validator;
    /**
     * Starts at 0, the first option, until the form sets it.
     */
    public int selectedPosition;

    public SalutationFieldData(List<String> salutationsDisplays, BaseValidator validator) {
        // The list is copied, so later changes to the caller's list don't reach this field; a null
        // list throws here.
        this.salutationsDisplays = new ArrayList<>(salutationsDisplays);
        this.validator = validator;
    }

    @Override
    public int getFieldType() {
        return FieldType.SALUTATION;
    }
}
