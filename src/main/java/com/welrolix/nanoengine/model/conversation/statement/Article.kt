package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.nanoengine.model.ChannelsList

/**
 * An article as the article screen shows it (written from its callers): its id, title, body, channels and
 * whether feedback may be given on it.
 */
interface Article {
    val id: Long
    fun getBody(): String?
    val channels: ChannelsList?
    val title: String?
    fun isFeedbackEnabled(): Boolean
}
