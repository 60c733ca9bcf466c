/*
 * A "data" event that carries form data together with the listener to call back.
 */
package com.welrolix.convesationui.structure

import com.garrilio.chat.form.BaseForm as FormData
import com.welrolix.convesationui.bold.ui.FormListener
import com.welrolix.sdkcore.utils.Event2

class FormEvent(formData: FormData, val callback: FormListener) : Event2("data", formData) {

    /**
     * Casts the stored event data back to the form type passed to the constructor.
     */
    val formData: FormData
        get() = data as FormData
}
