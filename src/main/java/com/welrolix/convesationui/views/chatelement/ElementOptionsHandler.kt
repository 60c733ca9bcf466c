package com.welrolix.convesationui.views.chatelement

import com.welrolix.convesationui.adapter.QuickOptionsAdapter

/** Takes the adapter that lists an element's quick options. */
interface ElementOptionsHandler {
    fun setOptionsAdapter(adapter: QuickOptionsAdapter)
}
