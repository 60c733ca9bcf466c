/*
 * Callback that receives a form field after it has changed.
 */
package com.garrilio.cache.key;

public interface FormFieldListener {
    void onFormFieldChanged(FormField updatedField);
}
