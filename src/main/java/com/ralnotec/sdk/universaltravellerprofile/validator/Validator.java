package com.ralnotec.sdk.universaltravellerprofile.validator;

/** Marks the traveller form's validators (field validators and the submit validator). */
public interface Validator {
}
