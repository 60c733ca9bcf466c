package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import com.welrolix.convesationui.structure.components.ChatComponent

interface PortableCmpAdapter<DATA> : ChatComponent<DATA> {

    // A component counts as floating while it has no position in the chat
    var isFloating: Boolean
        get() = positionInChat == -1
        set(value) {}

    /**
     * These style hooks do nothing unless overridden.
     */
    fun setBackground(background: Drawable?) {}

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {}

    fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {}

    fun layoutGravity(gravity: Int) {}

    fun gravity(gravity: Int) {}

    /**
     * Defaults to -1 and drops assigned values, so an implementer that doesn't override it always
     * counts as floating.
     */
    @PositionInChat
    var positionInChat: Int
        get() = -1
        set(value) {}

    /**
     * Implementation that relies only on the interface default behaviour.
     */
    open class Defaults<DATA> : PortableCmpAdapter<DATA>

}
