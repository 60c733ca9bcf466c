package com.welrolix.convesationui.bold.ui

import com.garrilio.chat.form.LanguageChangeResult
import com.garrilio.chat.form.LocalizedForm
import com.welrolix.sdkcore.utils.EntitiesCallback

/**
 * Interface containing results for the form interaction
 */
interface FormListener: EntitiesCallback<Any?> {

    /**
     * Callback for finishing a form.
     *
     * @param result the outcome of the form
     */
    override fun onComplete(result: Any?)

    /**
     * Callback with the Form type that was canceled
     * @param formType the type of the canceled form.
     */
    fun onCancel(formType: String)

    /**
     * Callback requesting for a language change.
     *
     * @param languageChangeRequest the form the language change is requested for.
     * @param callback receives the result of the language change.
     */
    fun onLanguageRequest(languageChangeRequest: LocalizedForm, callback: ((response: LanguageChangeResult) -> Unit)? = null)
}
