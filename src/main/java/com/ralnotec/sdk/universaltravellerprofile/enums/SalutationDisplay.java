/*
 * Salutation label strings, plus a "Select Title" prompt string, grouped under a source-only
 * annotation type.
 */
package com.ralnotec.sdk.universaltravellerprofile.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SalutationDisplay {
    String MASTER = "Master";
    String MR = "Mr.";
    String MS = "Ms.";
    String MRS = "Mrs.";
    String TITLE = "Select Title";
}
