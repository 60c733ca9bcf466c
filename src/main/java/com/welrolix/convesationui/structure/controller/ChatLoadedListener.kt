/*
 * Receives the ChatLoadResponse once a chat has loaded or failed to load.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.sdkcore.utils.EntitiesCallback

interface ChatLoadedListener: EntitiesCallback<ChatLoadResponse> {
    override fun onComplete(result: ChatLoadResponse)
}
