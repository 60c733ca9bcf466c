package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import com.welrolix.sdkcore.utils.pxToDp

/** @suppress */
fun FloatingTextCmpAdapter.setDrawable(drawable: Drawable, drawablePadding: Int = pxToDp(5)) {
    // Wraps the drawable and its padding in one DrawableConfig and forwards it to the config
    // overload.
    setDrawable(DrawableConfig(drawable).apply {
        setCompoundDrawablesPadding(drawablePadding)
    })
}

/** @suppress */
fun FloatingTextCmpAdapter.setDrawable(drawableConfig: DrawableConfig) {}
