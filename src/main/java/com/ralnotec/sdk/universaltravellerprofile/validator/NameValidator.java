/*
 * Checks a name in three steps, each with its own error text: null, then empty, then the pattern.
 * The first failing step decides the result. validate reads the text from a view and runs the same
 * checks.
 */
package com.ralnotec.sdk.universaltravellerprofile.validator;

import android.text.TextUtils;
import android.view.View;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;
import com.ralnotec.sdk.utilities.ViewUtils;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

/** A traveller's name: letters and single spaces between words. */
public class NameValidator extends BaseValidator {

    /**
     * Letters A to Z in either case, one or more words joined by single spaces. "Anna Maria"
     * passes, while "Anna  Maria", " Anna", "O'Neil", "Jean-Luc" and "José" all fail.
     */
    public static final String NAME_VALIDATION_REGEX = "^[A-Za-z]+( [A-Za-z]+)*$";

    public ValidationResultWrapper validateNameString(String name) {
        // The null check must come first, since matches on a null name would throw.
        if (BasicUtils.isNull(name)) {
            return new ValidationResultWrapper(false, getString(R.string.nu_error_could_not_validate));
        }
        if (TextUtils.isEmpty(name)) {
            return new ValidationResultWrapper(false, getString(R.string.nu_error_empty_field));
        }
        if (!name.matches(NAME_VALIDATION_REGEX)) {
            return new ValidationResultWrapper(false, getString(R.string.nu_error_invalid_name));
        }
        // A passing result carries an empty error text.
        return new ValidationResultWrapper(true, "");
    }

    @Override
    public ValidationResultWrapper validate(View view) {
        return validateNameString(ViewUtils.getTextStringFromView(view));
    }
}
