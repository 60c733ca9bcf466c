/*
 * Pairs an optional drawable with a compound padding and a location code that defaults to zero.
 */
package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import com.welrolix.sdkcore.utils.pxToDp

class DrawableConfig constructor (var drawable: Drawable? = null) {
    var compoundDrawablesPadding: Int? = 5.pxToDp()
    var drawableLocation: Int? = 0
}
