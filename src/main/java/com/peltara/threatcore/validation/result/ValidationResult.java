package com.peltara.threatcore.validation.result;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * The {@code ValidationResult} class represents a result of some validation.
 * Each {@code ValidationResult} object contains the collection of {@code ValidationErrors} objects.
 * If this collection is empty then validation is successful. Otherwise validation is treated
 * as failed and collection contains all the validation errors that were found.
 */
public class ValidationResult {
    /**
     * Public and mutable; CompositeValidator appends other results' errors here directly.
     */
    public final List<ValidationError> errors;

    public ValidationResult(List<ValidationError> errors) {
        // Copies the list, so later changes to the caller's list do not alter this result.
        this.errors = new ArrayList<>(errors);
    }

    public final boolean isValid() {
        return this.errors.isEmpty();
    }

    /**
     * One error gives "invalid ValidationResult: [type : [value is null]]"; multiple errors are
     * joined with "; ".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (isValid()) {
            sb.append("valid ").append(ValidationResult.class.getSimpleName());
        } else {
            sb.append("invalid ");
            sb.append(ValidationResult.class.getSimpleName());
            sb.append(": [");
            sb.append(StringUtils.join(this.errors, "; "));
            sb.append("]");
        }
        return sb.toString();
    }
}
