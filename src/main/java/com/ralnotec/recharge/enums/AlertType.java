/*
 * Int constants for alert styles, TOAST 1 and HARD 2, kept only in source by SOURCE retention.
 */
package com.ralnotec.recharge.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlertType {
    int TOAST = 1;
    int HARD = 2;
}
