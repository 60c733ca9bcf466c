package com.welrolix.convesationui.bold.ui

/** One field view of a form: validates itself, shows an error and gives what was filled in. */
internal interface FormComponent {
    fun getData(): String?
    fun validate(): Boolean
    fun onError(errorType: String)
}
