/*
 * Int codes for call-to-action buttons: OK 0, PROCEED 1, BROWSE_PLAN 2 and CANCLE 4, held in a
 * source-retained annotation.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CtaButtonType {
    int OK = 0;
    int PROCEED = 1;
    int BROWSE_PLAN = 2;
    int CANCLE = 4;
}
