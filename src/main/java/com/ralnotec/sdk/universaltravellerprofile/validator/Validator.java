package com.ralnotec.sdk.universaltravellerprofile.validator;

import android.view.View;

import com.ralnotec.sdk.universaltravellerprofile.customviews.ValidationResultWrapper;

/** Checks the value a form view holds. */
public interface Validator {
    ValidationResultWrapper validate(View view);
}
