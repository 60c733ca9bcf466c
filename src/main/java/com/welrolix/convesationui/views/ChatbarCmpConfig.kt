/*
 * Holds styling for one chat-bar component, passed to configAgentCmp or configEndCmp; gravity and
 * text style sit behind Java-style accessors, drawable settings in a DrawableConfig.
 */
package com.welrolix.convesationui.views

import com.welrolix.nanoengine.model.configuration.StyleConfig

class ChatbarCmpConfig {

    private var gravity: Int? = null
    private var textStyle: StyleConfig? = null

    /**
     * Both compoundDrawablesPadding and drawableLocation forward to whichever instance is held
     * here, so replacing it also replaces their values.
     */
    var drawableConfig: DrawableConfig = DrawableConfig()

    var compoundDrawablesPadding: Int?
        get()  = drawableConfig.compoundDrawablesPadding
        set(value) { drawableConfig.compoundDrawablesPadding = value}

    var drawableLocation: Int?
        get() = drawableConfig.drawableLocation
        set(value) { drawableConfig.drawableLocation = value }

    fun getGravity(): Int? = gravity

    fun getTextStyle(): StyleConfig? = textStyle

    fun setGravity(gravity: Int?) {
        this.gravity = gravity
    }

    fun setTextStyle(textStyle: StyleConfig?) {
        this.textStyle = textStyle
    }
}
