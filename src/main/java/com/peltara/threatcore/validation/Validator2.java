/*
 * The contract each threat check implements; it returns errors in a ValidationResult rather than a
 * pass/fail flag.
 */
package com.peltara.threatcore.validation;

import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.validation.result.ValidationResult;

public interface Validator2 {
  ValidationResult validate(L4eThreat threat);
}
