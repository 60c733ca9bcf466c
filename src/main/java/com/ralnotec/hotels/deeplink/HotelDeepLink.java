/*
 * Annotation holding link strings; kept in class files but not visible to reflection at runtime.
 */
package com.ralnotec.hotels.deeplink;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface HotelDeepLink
{
    String[] value();
}
