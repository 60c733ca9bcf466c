/*
 * Holds optional settings for a close control: a drawable, a gravity, text, and margin and padding
 * arrays in left, top, right, bottom order. The no-argument constructor leaves everything null,
 * and the context constructor fills in defaults. Margin and padding can only be changed through
 * setMargin and setPadding, and each call replaces the whole array.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.sdkcore.utils.dpToPx

class CloseUIConfig {

    var drawable: DrawableConfig? = null

    internal var margin: IntArray? = null
        private set

    internal var padding: IntArray? = null
        private set

    var closeText: String? = null
    var position: Int? = null

    internal constructor()

    /**
     * The defaults are a close icon, top-end gravity, 6dp horizontal and 8dp vertical margins, and
     * 2dp padding on every side.
     */
    internal constructor (context: Context) : this() {
        drawable = DrawableConfig(ContextCompat.getDrawable(context, R.drawable.baseline_close_black_18))
        position = Gravity.END or Gravity.TOP

        8.dpToPx().let { vertical ->
            6.dpToPx().let { horizontal ->
                setMargin(horizontal, vertical, horizontal, vertical)
            }
        }
        2.dpToPx().let {
            setPadding(it, it, it, it)
        }
    }

    fun setMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        margin = intArrayOf(left,top, right, bottom)
    }

    fun setPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        padding = intArrayOf(left,top, right, bottom)
    }
}
