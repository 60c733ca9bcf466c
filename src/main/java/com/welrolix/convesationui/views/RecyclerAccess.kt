/*
 * Exposes only item-touch-listener registration of a RecyclerView to callers.
 */
package com.welrolix.convesationui.views

import androidx.recyclerview.widget.RecyclerView

interface RecyclerAccess {
    fun addOnItemTouchListener(touchListener: RecyclerView.OnItemTouchListener)
}
