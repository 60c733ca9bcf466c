/*
 * Exposes a container's View and Context; getView assumes the implementer is itself a View.
 */
package com.welrolix.convesationui.structure

import android.content.Context
import android.view.View

interface ViewContainer {
    fun getView(): View = this as View
    fun getViewContext(): Context = getView().context
    fun clear(){}
}
