/*
 * Int codes for input validation failures, numbered 1 to 4: no input, length out of bounds,
 * invalid amount and no operator selected.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ValidationErrors {
    int NO_INPUT = 1;
    int LENGTH_CONSTRAINT_VIOLATED = 2;
    int INVALID_AMOUNT = 3;
    int OPERATOR_NOT_SELECTED = 4;
}
