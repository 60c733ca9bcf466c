/*
 * Holds the status icons with their size and margin, and picks the drawable that matches the
 * current numeric status code.
 */
package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import android.view.ViewGroup

class StatusIconConfig {

    var iconOk :Drawable? = null
    var iconPending :Drawable? = null
    var iconError :Drawable? = null
    var iconBroken :Drawable? = null

    var margin = 0
    var width = ViewGroup.LayoutParams.WRAP_CONTENT
    var height = ViewGroup.LayoutParams.WRAP_CONTENT

    var status: Int = 1

    /**
     * Both -1 and 2 give the pending icon, and any code not listed returns null.
     */
    fun getIcon() = when (status) {
        -1, 2 -> iconPending
        -2 -> iconBroken
        -3 -> iconError
        1 -> iconOk
        else -> null
    }

}
