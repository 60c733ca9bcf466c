/*
 * Extends the floating-text adapter with notification settings whose defaults do nothing:
 * showNotifications always reads false and ignores writes. Defaults relies on these defaults
 * alone.
 */
package com.welrolix.convesationui.views

import com.welrolix.nanoengine.model.configuration.StyleConfig

interface UploadsCmpAdapter: FloatingTextCmpAdapter<Unit> {

    var showNotifications: Boolean
        get() = false
        set(value) {}

    fun notificationsGravity(gravity: Int) {}

    fun notificationsTextStyle(styleConfig: StyleConfig) {}

    // relies entirely on the interfaces' default implementations
    @JvmDefaultWithoutCompatibility
    open class Defaults: UploadsCmpAdapter
}
