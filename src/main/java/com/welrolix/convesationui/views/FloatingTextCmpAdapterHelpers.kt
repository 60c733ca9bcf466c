/*
 * Extends FloatingTextCmpAdapter with setDrawable: the Drawable form wraps the drawable and its
 * padding in a DrawableConfig and hands it to the config form.
 */
package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import com.welrolix.sdkcore.utils.pxToDp

/** @suppress */
fun FloatingTextCmpAdapter<*>.setDrawable(drawable: Drawable, drawablePadding: Int = 5.pxToDp()) {
    setDrawable(DrawableConfig(drawable).apply {
        compoundDrawablesPadding = drawablePadding
    })
}

/** @suppress */
fun FloatingTextCmpAdapter<*>.setDrawable(drawableConfig: DrawableConfig) {}
