package com.welrolix.convesationui.bold.ui

/** A form screen: builds its views from the form data and submits what was filled in. */
internal interface FormPresenter {
    fun build()
    fun submit()
}
