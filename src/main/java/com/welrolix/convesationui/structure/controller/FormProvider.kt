/*
 * Contract for presenting a BaseForm, with a FormListener passed alongside it.
 */
package com.welrolix.convesationui.structure.controller

import com.garrilio.chat.form.BaseForm
import com.welrolix.convesationui.bold.ui.FormListener

interface FormProvider {
    fun presentForm(formData: BaseForm, callback: FormListener)
}
