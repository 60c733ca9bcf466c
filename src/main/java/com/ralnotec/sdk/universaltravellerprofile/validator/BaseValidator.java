/*
 * Common base for single-field validators. Subclasses implement validate on a view and can reuse
 * the null/empty text check and the resource string helpers, which resolve messages through the
 * application context.
 */
package com.ralnotec.sdk.universaltravellerprofile.validator;

import android.text.TextUtils;
import android.view.View;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

public abstract class BaseValidator implements Validator {

  private static final String LOG_TAG = BaseValidator.class.getSimpleName();

  public abstract ValidationResultWrapper validate(View view);

  /**
   * Null and empty input get separate results: null is logged and gives the invalid-value message,
   * and an empty string gives the empty-field message. Any other text, even whitespace only,
   * passes.
   */
  public ValidationResultWrapper basicNonEmptyTextValidations(String string) {
    if (BasicUtils.isNull(string)) {
      Logger.log(LOG_TAG, "could not validate, null string");
      return new ValidationResultWrapper(false, getString(R.string.nu_error_invalid_value));
    }

    if (TextUtils.isEmpty(string)) {
      return new ValidationResultWrapper(false, getString(R.string.nu_error_empty_field));
    }

    return new ValidationResultWrapper(true, "");
  }

  public String getString(int id) {
    return NucleiApplication.getInstanceContext().getString(id);
  }

  public String getString(int id, Object... formatArgs) {
    return NucleiApplication.getInstanceContext().getString(id, formatArgs);
  }

}
