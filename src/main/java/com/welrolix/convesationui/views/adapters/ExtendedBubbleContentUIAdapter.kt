/*
 * Adds an optional text-area background setter, which does nothing by default, to the bubble
 * adapter.
 */
package com.welrolix.convesationui.views.adapters

import android.graphics.drawable.Drawable

interface ExtendedBubbleContentUIAdapter: BubbleContentUIAdapter {
    fun setTextBackground(background: Drawable?) { }
}
