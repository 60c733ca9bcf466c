/*
 * Runs several threat validators and merges their errors into one ValidationResult, in the order
 * the validators were given.
 */
package com.peltara.threatcore.validation;

import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.validation.result.ValidationError;
import com.peltara.threatcore.validation.result.ValidationResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CompositeValidator implements Validator2{
    final List<Validator2> validators;

    CompositeValidator(Validator2... validators) {
        this.validators = Arrays.asList(validators);
    }

    @Override
    public final ValidationResult validate(L4eThreat threat) {
      ValidationResult result = new ValidationResult(new ArrayList<ValidationError>());
      // Every validator runs even after an earlier one finds errors, so the caller sees all
      // problems at once. addAll works because ValidationResult copies into its own ArrayList.
      for (Validator2 validator : validators) {
          ValidationResult validationResult = validator.validate(threat);
          result.errors.addAll(validationResult.errors);
      }
      return result;
    }
}
