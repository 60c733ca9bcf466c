/*
 * Contract for checking one value and returning a ValidationsRes.
 */
package com.ralnotec.sdk.validations;

public interface Validator<T> {
    ValidationsRes isValid(T data);
}
