/*
 * Declares a marker annotation with no members, retained at run time so that reflection can read
 * it.
 */
package com.ralnotec.recharge.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RechargeScope {

}
