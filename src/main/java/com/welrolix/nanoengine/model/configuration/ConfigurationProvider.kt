/*
 * Exposes voice settings and named feature switches; the two-argument isEnabled forwards with a
 * null scope, so implementers supply only the scoped form.
 */
package com.welrolix.nanoengine.model.configuration

import com.welrolix.sdkcore.model.Scope

interface ConfigurationProvider {

    val voiceSettings: VoiceSettings
    fun isEnabled(name: String, defaultStatus: Boolean, scope: Scope? = null): Boolean

    fun isEnabled(name: String, defaultStatus: Boolean): Boolean {
        return isEnabled(name, defaultStatus, null)
    }
}
