/*
 * Defines how element text content is set and styled, and adds status bar behaviour from
 * StatusbarAdapter. Each method defaults to doing nothing, so implementers only override what they
 * support. The text, textBackground and adaptSelectableText properties have no default and must be
 * implemented.
 */
package com.welrolix.convesationui.structure

import android.graphics.drawable.Drawable
import android.text.method.MovementMethod
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

interface ElementContentAdapter : StatusbarAdapter {

    var text: CharSequence?

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {}

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    fun setLinkTextColor(color: Int) {}

    var textBackground: Drawable?

    fun setTextAlignment(alignment: Int) {}

    /**
     * When called without arguments, both styles fall back to StyleConfig.empty() and
     * TimestampStyle.empty().
     */
    fun setStyle(textStyle: StyleConfig = StyleConfig.empty(),
                 timestampStyle: TimestampStyle = TimestampStyle.empty()) {}

    fun setDefaultStyle(defaultTextStyle: StyleConfig = StyleConfig.empty(),
                        defaultTimestampStyle: TimestampStyle = TimestampStyle.empty()) {}

    fun setMovementMethod(movement: MovementMethod?) {}

    var adaptSelectableText: Boolean
}
