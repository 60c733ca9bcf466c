/*
 * Carries the agent text, image and end-chat label, plus the two tap callbacks, to a provider's
 * updateData.
 */
package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable

class ChatbarData {

    var agentText: String? = null
    var agentImageUrl: String? = null
    var agentDrawable: Drawable? = null
    var endChatText: String? = null

    var onUserTranscript: (() -> Unit)? = null
    var onEndChat: (() -> Unit)? = null

    /**
     * Copies only the non-null fields of data. For example, merging an object with only
     * agentDrawable set leaves the text, URL and callbacks unchanged.
     */
    fun merge(data: ChatbarData) {

        data.agentDrawable?.let { agentDrawable = it}
        data.agentImageUrl?.let { agentImageUrl = it}
        data.agentText?.let { agentText = it }
        data.endChatText?.let{ endChatText = it}

        data.onEndChat?.let { onEndChat = it }
        data.onUserTranscript?.let { onUserTranscript = it }
    }
}
