/*
 * Validates a last-name string and reports null, empty and non-matching text with separate
 * messages, checked in that order. It overrides the name check inherited from NameValidator and
 * uses that class's regex. BaseSubmitValidator calls it for the category 42 last-name check.
 */
package com.ralnotec.sdk.universaltravellerprofile.validator;

import android.text.TextUtils;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

public class LastNameValidator extends NameValidator {

  private static final String LOG_TAG = LastNameValidator.class.getSimpleName();

  @Override
  public ValidationResultWrapper validateNameString(String name) {

    if (BasicUtils.isNull(name)) {
      Logger.log(LOG_TAG, "could not validate null object");
      return new ValidationResultWrapper(false, getString(R.string.nu_error_could_not_validate));
    }

    if (TextUtils.isEmpty(name)) {
      return new ValidationResultWrapper(false, getString(R.string.nu_error_empty_last_name));
    }

    if (!name.matches(NAME_VALIDATION_REGEX)) {
      return new ValidationResultWrapper(false, getString(R.string.nu_error_invalid_name));
    }

    return new ValidationResultWrapper(true, "");

  }
}
