/*
 * Declares the setters a chat bubble view offers for avatar, status icon, background, spacing,
 * alignment, text, timestamp styling and statusbar visibility. Nearly every method has an empty
 * default body, so an implementer overrides only what it supports; setTextStyle, uiContext and
 * adaptSelectableText have no default and must be implemented.
 */
package com.welrolix.convesationui.views.adapters

import android.content.Context
import android.graphics.drawable.Drawable

import com.welrolix.convesationui.views.StatusIconConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

interface BubbleContentUIAdapter {
    fun setAvatar(avatar: Drawable?) { }
    fun setStatusIconConfig(statusIcon: StatusIconConfig?) { }
    /**
     * Overload that takes a style resource id instead of a built config; both do nothing by
     * default.
     */
    fun setStatusIconConfig(styleIdRes: Int) { }
    fun setBackground(background: Drawable?) { }
    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) { }
    /**
     * Sides left out default to 0, unlike setMargins and setStatusMargins, which need all four
     * values.
     */
    fun setAvatarMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) { }
    fun setTextMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) { }
    fun setStatusMargins(left: Int, top: Int, right: Int, bottom: Int) { }
    fun setBubblePadding(left: Int, top: Int, right: Int, bottom: Int) { }
    fun setTextPadding(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) { }
    fun setTextAlignment(hAlignment: Int, vAlignment: Int) { }
    fun setDefaultStyle(styleConfig: StyleConfig = StyleConfig.empty(),
                        timestampStyle: TimestampStyle = TimestampStyle.empty()
    ) { }
    /**
     * Abstract, so each implementer must supply it.
     */
    fun setTextStyle(styleConfig: StyleConfig = StyleConfig.empty())
    fun setStatusViewTextStyle(statusStyle: StyleConfig = StyleConfig.empty()) { }
    fun setTimestampStyle(timestampStyle: TimestampStyle = TimestampStyle.empty()) { }
    fun setComponentAlignment(alignment: Int) { }
    fun setStatusbarAlignment(alignment: Int) { }
    fun setStatusbarComponentsAlignment(alignment: Int) { }
    fun enableStatusbar(enable: Boolean) { }
    fun enableTimestampView(enable: Boolean) { }
    fun enableStatusView(enable: Boolean) { }
    fun setLinkTextColor(color: Int) { }
    val uiContext: Context
    var adaptSelectableText: Boolean

}
