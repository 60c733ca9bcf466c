/*
 * Integer constants for staging (0) and production (1). The annotation itself is kept only in
 * source.
 */
package com.ralnotec.sdk.init.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SdkEnvironment {
    int STAGING = 0;
    int PRODUCTION = 1;
}
