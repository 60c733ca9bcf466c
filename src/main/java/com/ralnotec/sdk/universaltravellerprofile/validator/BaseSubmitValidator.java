/*
 * Runs whole-form checks when a traveller form is submitted. validateSubmit walks the fields
 * present in the model's field map in a fixed order: salutation 2, first name 3, last name 4, age
 * 5, date of birth 6, passport number 7 and passport expiry 8. It returns the first failure,
 * tagged with that field's key, and skips fields absent from the map. A fully valid model returns
 * a success wrapper keyed 1 that carries the model.
 */
package com.ralnotec.sdk.universaltravellerprofile.validator;

import android.text.TextUtils;

import com.torverio.userservices.proto.messages.Salutation;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.universaltravellerprofile.customviews.SubmitValidatorResultWrapper;
import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;
import com.ralnotec.sdk.universaltravellerprofile.model.SubmitValidationModel;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BaseSubmitValidator implements Validator {

  public BaseSubmitValidator() {
  }

  private SubmitValidatorResultWrapper validateStringNotEmpty(String field, int fieldType) {
    if (TextUtils.isEmpty(field)) {
      return new SubmitValidatorResultWrapper(false, fieldType, getString(R.string.nu_error_empty_field));
    }

    return new SubmitValidatorResultWrapper(true, fieldType);
  }

  /**
   * Formats a resource string through the application context; subclasses use it for their
   * messages.
   */
  protected String getString(int stringId, Object... format) {
    return NucleiApplication.getInstanceContext().getString(stringId, format);
  }

  /**
   * Fails when the country is null or lacks a name or short name. The failure is tagged with key 9
   * whatever fieldType is passed, while success echoes fieldType.
   */
  protected SubmitValidatorResultWrapper validateForNationality(CountryBo nationality, int fieldType) {
    if (BasicUtils.isNull(nationality) || TextUtils.isEmpty(nationality.name) || TextUtils.isEmpty(nationality.shortName)) {
      return new SubmitValidatorResultWrapper(false, 9, getString(R.string.nu_error_select_title));
    }
    return new SubmitValidatorResultWrapper(true, fieldType);
  }

  protected SubmitValidatorResultWrapper validateForSalutation(SubmitValidationModel model) {

    // The salutation must be a Salutation constant name. valueOf throws on unknown or null text,
    // and that exception gives the same select-title error. With no key 2 in the map, this check
    // passes.
    if (model.fieldMap.containsKey(2)) {
      try {
        if (BasicUtils.isNull(Salutation.valueOf(model.salutation))) {
          return new SubmitValidatorResultWrapper(false, 2, getString(R.string.nu_error_select_title));
        }
      } catch (Exception e) {
        return new SubmitValidatorResultWrapper(false, 2, getString(R.string.nu_error_select_title));
      }
    }

    return new SubmitValidatorResultWrapper(true, 2, "");
  }

  public SubmitValidatorResultWrapper validateSubmit(SubmitValidationModel model) {

    SubmitValidatorResultWrapper wrapper = validateForSalutation(model);
    if (!wrapper.isValid) {
      return wrapper;
    }

    if (model.fieldMap.containsKey(3)) {
      wrapper = validateStringNotEmpty(model.firstName, 3);
      if (!wrapper.isValid) {
        return wrapper;
      }
      ValidationResultWrapper validationResultWrapper = new NameValidator().validateNameString(model.firstName);
      if (!validationResultWrapper.isValid) {
        return new SubmitValidatorResultWrapper(false, 3, validationResultWrapper.validationMessage);
      }
    }

    if (model.fieldMap.containsKey(4)) {
      // Last-name rules depend on the category. 42 requires a non-empty name that matches the
      // regex, via LastNameValidator. 43 accepts a blank last name and rejects only non-blank text
      // that misses the name regex. Any other category skips the last-name checks.
      switch (model.categoryId) {
        case 42:
          ValidationResultWrapper lastNameResult = new LastNameValidator().validateNameString(model.lastName);
          if (!lastNameResult.isValid) {
            return new SubmitValidatorResultWrapper(false, 4, lastNameResult.validationMessage);
          }
          break;
        case 43:
          if (!BasicUtils.isNull(model) && !TextUtils.isEmpty(model.lastName.trim()) &&
              !model.lastName.matches(NameValidator.NAME_VALIDATION_REGEX)) {
            return new SubmitValidatorResultWrapper(false, 4, getString(R.string.nu_error_invalid_name));
          }
          break;
      }
    }

    if (model.fieldMap.containsKey(5)) {
      wrapper = validateStringNotEmpty(model.age, 5);
      if (!wrapper.isValid) {
        return wrapper;
      }

      // Age must be a positive integer without leading zeros: "25" passes, "0" and "07" fail the
      // pattern, and "121" passes the pattern but fails the cap of 120.
      Pattern pattern = Pattern.compile("^[1-9][0-9]*$");
      Matcher matcher = pattern.matcher(model.age);
      if (!matcher.find()) {
        return new SubmitValidatorResultWrapper(false, 5, getString(R.string.nu_error_invalid_age));
      }

      if (Integer.parseInt(model.age) > 120)
        return new SubmitValidatorResultWrapper(false, 5, getString(R.string.nu_error_invalid_age));

    }

    if (model.fieldMap.containsKey(6)) {
      wrapper = validateStringNotEmpty(model.dob, 6);
      if (!wrapper.isValid) {
        return wrapper;
      }
    }

    if (model.fieldMap.containsKey(7)) {
      wrapper = validateStringNotEmpty(model.passportNum, 7);
      if (!wrapper.isValid) {
        return wrapper;
      }
    }

    if (model.fieldMap.containsKey(8)) {
      wrapper = validateStringNotEmpty(model.passExpDate, 8);
      if (!wrapper.isValid) {
        return wrapper;
      }
    }

    return new SubmitValidatorResultWrapper(true, 1, "", model);
  }

}
