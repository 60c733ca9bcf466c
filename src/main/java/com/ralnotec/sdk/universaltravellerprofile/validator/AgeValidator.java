/*
 * Validates an age typed into a view against a range set at construction. validate reads the view
 * text, and validateAgeString checks for null, empty, non-numeric, below-minimum and above-maximum
 * input in that order. It returns the first failure with its message, or a valid result with an
 * empty message.
 */
package com.ralnotec.sdk.universaltravellerprofile.validator;

import android.text.TextUtils;
import android.view.View;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.ViewUtils;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

public class AgeValidator extends BaseValidator {

  public static final String TAG = AgeValidator.class.getName();

  private int minAge = 0;
  private int maxAge = 120;

  /**
   * Private, so outside code can create instances only with an explicit range; the public
   * constructor overwrites the field defaults of 0 and 120.
   */
  private AgeValidator() {

  }

  public AgeValidator(int minAge, int maxAge) {
    this.minAge = minAge;
    this.maxAge = maxAge;
  }

  private ValidationResultWrapper validateAgeString(String age) {

    if (BasicUtils.isNull(age)) {
      Logger.log(TAG, "could not validate : age field is null");
      return new ValidationResultWrapper(false, getString(R.string.nu_error_invalid_age));
    }

    if (TextUtils.isEmpty(age)) {
      return new ValidationResultWrapper(false, getString(R.string.nu_error_empty_field));
    }

    try {
      // Both bounds are inclusive: with minAge 18, "18" passes and "17" fails with the underage
      // message carrying 18. Text such as "5a" throws and maps to the invalid-age message.
      int valueAge = Integer.parseInt(age);

      if (valueAge < minAge) {
        return new ValidationResultWrapper(false, getString(R.string.nu_error_underage, "" + minAge));
      }
      if (valueAge > maxAge) {
        return new ValidationResultWrapper(false, getString(R.string.nu_error_overage, "" + maxAge));
      }
    } catch (NumberFormatException e) {
      return new ValidationResultWrapper(false, getString(R.string.nu_error_invalid_age));
    }

    return new ValidationResultWrapper(true, "");
  }

  public int getMaxAge() {
    return maxAge;
  }

  public int getMinAge() {
    return minAge;
  }

  @Override
  public ValidationResultWrapper validate(View view) {
    return validateAgeString(ViewUtils.getTextStringFromView(view));
  }
}
