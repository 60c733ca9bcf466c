package com.ralnotec.sdk.universaltravellerprofile.validator;

/** The first-name field's validator: the name rules. */
public class FirstNameValidator extends NameValidator {
}
