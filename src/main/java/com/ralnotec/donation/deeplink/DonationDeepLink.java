/*
 * Annotation carrying an array of deep link strings, kept in class files but not readable through
 * reflection at runtime.
 */
package com.ralnotec.donation.deeplink;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DonationDeepLink {
  String[] value();
}
