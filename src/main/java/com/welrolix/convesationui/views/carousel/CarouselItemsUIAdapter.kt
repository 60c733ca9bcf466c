/*
 * Declares the styling hooks that a carousel items view exposes for text, option buttons,
 * backgrounds and card shape. Every setter has an empty default body, so an implementation
 * overrides only what it supports and other calls do nothing; uiContext has no default and must be
 * supplied.
 */
package com.welrolix.convesationui.views.carousel

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.UiThread
import com.welrolix.nanoengine.model.configuration.StyleConfig

interface CarouselItemsUIAdapter {

    val uiContext: Context

    fun setInfoTitleTextStyle(styleConfig: StyleConfig) {}

    fun setInfoSubTitleMinLines(lines: Int){}

    fun setInfoTitleMinLines(lines: Int) {}

    fun setInfoTextStyle(styleConfig: StyleConfig) {}

    fun setOptionsPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    @UiThread
    fun setOptionsHorizontalAlignment(gravity: Int) {
    }

    @UiThread
    fun setOptionsVerticalAlignment(gravity: Int) {
    }

    @UiThread
    fun setInfoTextAlignment(alignment: Int) {
    }

    @UiThread
    fun setInfoTextBackground(background: Drawable?) {}

    @UiThread
    fun setOptionsBackground(background: Drawable?) {}

    @UiThread
    fun setOptionsTextStyle(styleConfig: StyleConfig) {}

    @UiThread
    fun setOptionsLineCount(count: Int) {}

    @UiThread
    fun setItemBackground(background: Drawable?) {}

    /**
     * Both values default to 0f, so a call without arguments asks for square, flat cards.
     */
    @UiThread
    fun setCardStyle(radius: Float = 0f, elevation: Float = 0f){}

    @UiThread
    fun overrideOptionsLayoutResource(optionLayoutRes: Int?) {}
}
