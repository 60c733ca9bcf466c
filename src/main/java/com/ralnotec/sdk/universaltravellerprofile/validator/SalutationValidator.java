/*
 * Validates the salutation shown in a view: validate reads the view text, and
 * validateSalutationString rejects null or empty text and the placeholder "Select Title".
 */
package com.ralnotec.sdk.universaltravellerprofile.validator;

import android.view.View;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.ViewUtils;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

public class SalutationValidator extends BaseValidator {

  private static final String LOG_TAG = SalutationValidator.class.getSimpleName();

  private ValidationResultWrapper validateSalutationString(String salutation) {

    if (BasicUtils.isNullOrEmpty(salutation)) {
      Logger.log(LOG_TAG, "could not validate : null salutation");
      return new ValidationResultWrapper(false, getString(R.string.nu_error_invalid_value));
    }

    // The match ignores case, so "select title" is rejected too. Any other non-empty text passes,
    // because nothing here checks it against the Salutation values.
    if (salutation.equalsIgnoreCase("Select Title"))
      return new ValidationResultWrapper(false, getString(R.string.nu_error_invalid_salutation));

    return new ValidationResultWrapper(true, "");

  }

  @Override
  public ValidationResultWrapper validate(View view) {
    return validateSalutationString(ViewUtils.getTextStringFromView(view));
  }
}
