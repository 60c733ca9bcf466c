/*
 * Checks a threat's type string and reports errors under the key type. A null type gets its own
 * message and returns early, because a String switch on null would throw.
 */
package com.peltara.threatcore.validation;

import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.validation.result.ValidationError;
import com.peltara.threatcore.validation.result.ValidationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Validate for TYPE.
 * Checks that TYPE is non-null and is one of the accepted values.
 */
public final class TypeValidator implements Validator2 {
  TypeValidator() {}

  @Override
  public final ValidationResult validate(L4eThreat threat) {
    List<ValidationError> errors = new ArrayList<>();
    String type = threat.getType();
    if (type == null) {
      errors.add(new ValidationError("type", "value is null"));
      return new ValidationResult(errors);
    }

    // Only the exact lowercase values os, application and configuration pass. Any other value
    // yields one error quoting it.
    switch (type) {
      case "os":
      case "application":
      case "configuration":
        break;
      default:
        errors.add(new ValidationError("type", "Type field value is [" + type + "] which is invalid"));
    }
    return new ValidationResult(errors);
  }
}
