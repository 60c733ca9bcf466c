package com.welrolix.convesationui.abstractViewsAndListeners

/**
 * A list that can be scrolled to either end (written from its callers).
 */
interface ScrollableView {
    fun scrollToStart()
    fun scrollToEnd()
}
