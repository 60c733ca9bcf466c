/*
 * Gives validators a helper that resolves string resource ids through the application context.
 */
package com.ralnotec.sdk.validations;

import com.ralnotec.sdk.NucleiApplication;

public abstract class BaseValidator<T> implements Validator<T> {

    protected String getString(int msgId) {
        return NucleiApplication.getInstanceContext().getString(msgId);
    }
}
