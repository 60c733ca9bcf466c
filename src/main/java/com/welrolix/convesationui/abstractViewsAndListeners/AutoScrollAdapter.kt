/*
 * Base for a scroll-tracking helper tied to a ScrollableView: subclasses handle scroll offsets and
 * visibility, and a button click scrolls to the end.
 */
package com.welrolix.convesationui.abstractViewsAndListeners

import android.view.View

abstract class AutoScrollAdapter  constructor(val scrollable: ScrollableView)   {

    protected var delta: Int = 3
    protected var clickableView: View? = null

    abstract fun onScrolled(scrollableView: View, x: Int, y: Int)
    abstract fun setVisibility(state: Int)

    open fun onButtonClicked() {
        scrollable.scrollToEnd()
    }

}
