/*
 * Defines the view that shows a carousel's info text, icon and timestamp. The text, icon,
 * background, gap, alignment, time and timestamp-toggle setters default to no-ops, while text
 * style, default style, timestamp style and margins must be implemented.
 */
package com.welrolix.convesationui.views.carousel

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.view.Gravity
import androidx.annotation.IntDef
import com.welrolix.convesationui.structure.ViewContainer
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

interface CarouselInfoContainer : ViewContainer {

    fun setText(text: Spanned) {}
    fun setIcon(icon: Drawable?) {}
    fun setTextBackground(background: Drawable?) {}
    fun setTextStyle(styleConfig: StyleConfig)
    fun setIconTextGap(pixelsGap: Int) {}
    fun setIconAlignment(@IconAlignment alignment: Int) {}
    fun setTime(time: Long) {}
    fun enableTimestamp(state: Boolean) {}
    fun setDefaultStyle(styleConfig: StyleConfig, timestampStyle: TimestampStyle)
    fun setTimestampStyle(timestampStyle: TimestampStyle)
    fun setMargins(left: Int, top: Int, right: Int, bottom: Int)

    /**
     * Restricts alignment arguments to Gravity.TOP or Gravity.BOTTOM; with source retention this
     * is checked only by lint.
     */
    @IntDef(Gravity.TOP, Gravity.BOTTOM)
    @Retention(AnnotationRetention.SOURCE)
    annotation class IconAlignment

}
