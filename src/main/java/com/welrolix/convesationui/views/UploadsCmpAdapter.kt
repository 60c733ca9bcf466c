package com.welrolix.convesationui.views

import com.welrolix.nanoengine.model.configuration.StyleConfig

internal interface UploadsCmpAdapter: FloatingTextCmpAdapter<Unit> {

    /**
     * Reads always return false and writes are discarded unless an implementer overrides both.
     */
    var showNotifications: Boolean
        get() = false
        set(value) {}

    fun notificationsGravity(gravity: Int) {}

    fun notificationsTextStyle(styleConfig: StyleConfig) {}

    // relies entirely on the interfaces' default implementations
    open class Defaults: UploadsCmpAdapter
}
