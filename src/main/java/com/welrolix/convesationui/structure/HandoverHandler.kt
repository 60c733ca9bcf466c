/*
 * Base chat UI handler for handover. It uses the handover scope, counts as live chat and reports
 * every feature as enabled.
 */
package com.welrolix.convesationui.structure

import android.content.Context
import com.welrolix.convesationui.structure.handlers.BaseChatUIHandler
import com.welrolix.sdkcore.model.Scope

abstract class HandoverHandler(context: Context) : BaseChatUIHandler(context) {

    override val scope: Scope
        get() = Scope.HandoverScope

    override fun isLiveChat(): Boolean {
        return true
    }

    override fun isEnabled(featureName: String): Boolean {
        return true
    }
}
