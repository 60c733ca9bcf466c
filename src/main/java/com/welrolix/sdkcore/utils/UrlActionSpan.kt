package com.welrolix.sdkcore.utils

import android.text.style.ClickableSpan
import android.view.View

/** A link span over a url: a tap hands the url to the action set with [setUrlAction]. */
class UrlActionSpan(val url: String) : ClickableSpan() {

    private var urlAction: ((String) -> Unit)? = null

    fun setUrlAction(action: (String) -> Unit) {
        urlAction = action
    }

    override fun onClick(widget: View) {
        urlAction?.invoke(url)
    }
}
