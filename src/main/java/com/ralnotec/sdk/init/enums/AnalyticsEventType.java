/*
 * Annotation holding two string event-type constants. SOURCE retention drops the annotation from
 * class files.
 */
package com.ralnotec.sdk.init.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnalyticsEventType {
    String BASIC = "click_basic";
    String ADVANCED = "click_advanced";
}
