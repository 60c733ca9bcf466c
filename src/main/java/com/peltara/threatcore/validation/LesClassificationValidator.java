/*
 * Checks a threat's LES classification string against a fixed set of names. Any problem is
 * returned as a ValidationError keyed l4e_classification. ThreatValidators combines it with the
 * type and required-field checks.
 */
package com.peltara.threatcore.validation;

import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.validation.result.ValidationError;
import com.peltara.threatcore.validation.result.ValidationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Validates the LES classification of an {@link L4eThreat}.
 * Checks that the LES classification is non-null and is one of the
 * accepted values.
 */
public final class LesClassificationValidator implements Validator2 {

  LesClassificationValidator() {}

  @Override
  public final ValidationResult validate(L4eThreat threat) {
    List<ValidationError> errors = new ArrayList<>();
    String lesClassification = threat.getLesClassification();
    // The null test must come before the switch, because switching on a null String throws
    // NullPointerException. A null value yields exactly one error.
    if (lesClassification == null) {
      errors.add(new ValidationError("l4e_classification", "value is null"));
      return new ValidationResult(errors);
    }

    // Matching is exact and case-sensitive. A value like "Root_Jailbreak", or one with trailing
    // spaces, falls to the default and is reported with the offending value in brackets.
    switch (lesClassification) {
      case "access_control_violation" :
      case "blacklisted_app" :
      case "developer_mode_enabled" :
      case "no_device_lock" :
      case "out_of_date_aspl" :
      case "out_of_date_os" :
      case "pcp_disabled" :
      case "root_jailbreak" :
      case "sideloaded_app" :
      case "agent_outdated" :
      case "unencrypted" :
      case "unknown_sources_enabled" :
      case "usb_debugging_enabled" :
      case "vpn_not_enabled" :
        break;
      default :
        errors.add(new ValidationError("l4e_classification",
          " LesClassification field value is [" + lesClassification + "] which is an invalid value."));
    }
    return new ValidationResult(errors);
  }
}
