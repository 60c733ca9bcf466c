/*
 * Extension helpers that attach chat components to a view group and apply an action to each
 * component in a map keyed by name.
 */
package com.welrolix.convesationui.structure.components

import android.view.ViewGroup
import com.welrolix.convesationui.views.ChatLinearLayout

fun ViewGroup.addView(adapter: ChatComponent<*>?) {

    if (adapter == null) return

    (this as? ChatLinearLayout)?.run {
        addCmpView(adapter)
    } ?: adapter.view?.let {
        addView(it)
    }
}

fun Map<String,ChatComponent<*>>.forAll(action: (ChatComponent<*>) -> Unit) {
    values.forEach(action)
}
