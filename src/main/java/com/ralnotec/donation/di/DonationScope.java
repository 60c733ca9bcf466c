/*
 * Scope annotation retained at runtime and itself marked with ActivityScope, placed on both
 * DonationModule methods.
 */
package com.ralnotec.donation.di;

import com.ralnotec.sdk.utilities.scopes.ActivityScope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ActivityScope
@Retention(RetentionPolicy.RUNTIME)
public @interface DonationScope {
}
