/*
 * The members declared here all have no-op defaults: the config hooks do nothing, and the
 * properties return null and ignore writes, so Defaults needs no body.
 */
package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable

interface ChatbarCmpAdapter: PortableCmpAdapter <ChatbarData> {

    fun configEndCmp(config: ChatbarCmpConfig) {}

    fun configAgentCmp(config: ChatbarCmpConfig) {}

    var userTranscriptImage : Drawable?
        get() = null
        set(_) {}

    var cmpElevation: Float?
        get() = null
        set(_) {}

    @JvmDefaultWithoutCompatibility
    open class Defaults: ChatbarCmpAdapter
}
