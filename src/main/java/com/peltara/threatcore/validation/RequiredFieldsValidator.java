/*
 * Checks that a threat carries a threat ID and a detection time, reporting each missing one.
 */
package com.peltara.threatcore.validation;

import com.peltara.threatcore.L4eThreat;
import com.peltara.threatcore.validation.result.ValidationError;
import com.peltara.threatcore.validation.result.ValidationResult;

import java.util.LinkedList;
import java.util.List;

public final class RequiredFieldsValidator implements Validator2 {
    @Override
    public final ValidationResult validate(L4eThreat threat) {
        List<ValidationError> errors = new LinkedList<>();
        // Both checks run independently, so a threat missing both gets two errors, threat_id first
        // and then detected_at.
        if (threat.getThreatId() == null) {
            errors.add(new ValidationError("threat_id", "cannot be null"));
        }

        if (threat.getDetectedAt() == null) {
            errors.add(new ValidationError("detected_at", "cannot be null"));
        }
        return new ValidationResult(errors);
    }
}
