/*
 * Holds the current form and relays two kinds of events between the form screens and an observer:
 * submission results and language-change requests paired with a callback that takes a validity
 * flag and a language. Each observe method first removes the owner's earlier observers, so calling
 * it again replaces the observer instead of adding one, and passing null only unsubscribes.
 */
package com.welrolix.convesationui.bold.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.garrilio.chat.form.BaseForm
import com.garrilio.chat2.StateRequest
import com.welrolix.convesationui.structure.SingleLiveData

internal class ChatFormViewModel: ViewModel() {

    /**
     * Read by ChatForm when it creates its fields; when null, ChatForm uses a default
     * FormConfiguration.
     */
    var configuration: FormConfiguration? = null

    private val formLiveData = MutableLiveData<BaseForm>()
    private val submitForm = SingleLiveData<StateRequest>()
    private val languageChange = SingleLiveData<Pair<String, (Boolean, String) -> Unit>>()

    /**
     * Null until onFormData has set a value.
     */
    val data: BaseForm?
        get() = formLiveData.value

    fun observeFormData(owner:LifecycleOwner, observer: Observer<BaseForm>?) {
        formLiveData.removeObservers(owner)
        observer?.also {
            formLiveData.observe(owner, it)
        }
    }

    fun observeLanguageChanges(owner:LifecycleOwner,  observer: Observer<Pair<String, (Boolean, String) -> Unit>>?) {
        languageChange.removeObservers(owner)
        observer?.also {
            languageChange.observe(owner, it)
        }
    }

    fun observeSubmission(owner:LifecycleOwner, observer: Observer<StateRequest>?) {
        submitForm.removeObservers(owner)
        observer?.also {
            submitForm.observe(owner, it)
        }
    }

    fun onFormData(formData: BaseForm) {
        formLiveData.value = formData
    }

    fun onLanguageChanged(languageData: Pair<String, (Boolean, String) -> Unit>?) {
        languageChange.value = languageData
    }

    fun onSubmitForm(results: StateRequest?) {
        submitForm.value = results
    }
}
