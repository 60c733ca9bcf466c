package com.welrolix.convesationui.views

import android.view.View

/**
 * What the sticky date header decoration asks of the chat's adapter (written from its callers).
 */
interface AdapterAccess {
    fun isHeader(position: Int): Boolean
    fun getHeaderPositionForItem(position: Int, direction: Int = -1): Int
    fun getHeaderLayoutId(headerPosition: Int): Int
    fun bindHeader(header: View, headerPosition: Int)
}
