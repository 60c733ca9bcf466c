/*
 * Checks that a date entered in a view falls within optional bounds. validate reads the view text,
 * parses it in the ddMMMyyyy format and hands the parsed date to validationLogic, which subclasses
 * can override. A bound that is null passes without computation.
 */
package com.ralnotec.sdk.universaltravellerprofile.validator;

import android.view.View;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.ViewUtils;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.Date;

public class DateValidator extends BaseValidator {

  private final String logTag = DateValidator.class.getSimpleName();
  protected Date minDate;
  protected Date maxDate;

  private DateValidator() {

  }

  public DateValidator(Date minDate, Date maxDate) {
    this.minDate = minDate;
    this.maxDate = maxDate;
  }

  private Date parseDate(String stringDate) {
    return DateTimeUtils.getDateFromString(DateTimeUtils.TimeFormats.ddMMMyyyy, stringDate);
  }

  public Date getMaxDate() {
    return maxDate;
  }

  public Date getMinDate() {
    return minDate;
  }

  /**
   * The bound and the date swap argument positions compared with isValidatedForMinDate, so both
   * checks require a day count of zero or more.
   */
  protected boolean isValidatedForMaxDate(Date date) {
    //if maxDate is not provided, then we do not need to compute
    return BasicUtils.isNull(maxDate) || DateTimeUtils.calculateNumOfdays(date, maxDate) >= 0;
  }

  protected boolean isValidatedForMinDate(Date date) {
    //if minDate is not provided, then we do not need to compute
    return BasicUtils.isNull(minDate) || DateTimeUtils.calculateNumOfdays(minDate, date) >= 0;
  }

  @Override
  public ValidationResultWrapper validate(View view) {
    String date = ViewUtils.getTextStringFromView(view);
    Date parsedDate = parseDate(date);
    if (BasicUtils.isNull(parsedDate)) {
      Logger.log(logTag, "could not validate : date is null");
      return new ValidationResultWrapper(true, getString(R.string.nu_invalid_date));
    }

    return validationLogic(parsedDate);

  }

  protected ValidationResultWrapper validationLogic(Date parsedDate) {
    // Both bounds must hold. A failure on either gives the same invalid-date message, so callers
    // cannot tell which bound was crossed.
    if (isValidatedForMinDate(parsedDate) && isValidatedForMaxDate(parsedDate)) {
      return new ValidationResultWrapper(true, "");
    } else {
      Logger.log(logTag, "Invalid date");
      return new ValidationResultWrapper(false, getString(R.string.nu_invalid_date));
    }
  }
}
