/*
 * Adds optional positioning, drawable and text-style hooks to the portable adapter, each a no-op
 * by default, so implementers override only what they use.
 */
package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import com.welrolix.nanoengine.model.configuration.StyleConfig

interface FloatingTextCmpAdapter<DATA> : PortableCmpAdapter<DATA> {

    fun locateOnTop(){}

    @Deprecated("")
    fun setDrawable(drawable: Drawable?, compoundDrawablePadding: Int) =
        setDrawable(DrawableConfig(drawable).apply { compoundDrawablesPadding = compoundDrawablePadding })

    @Deprecated("")
    fun setDrawable(drawableConfig: DrawableConfig){}

    fun setTextStyle(styleConfig: StyleConfig){}
}
