/*
 * Presents a StatementResponse as an Article by reading each property from the response, with an
 * optional channel list supplied separately.
 */
package com.welrolix.convesationui.fragments

import com.welrolix.nanoengine.model.ChannelsList
import com.welrolix.nanoengine.model.conversation.statement.Article
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse

class ChanneledResponse(private val articleResponse: StatementResponse,
                        private var channelsList: ChannelsList? = null): Article {

    override val id: Long get() = articleResponse.articleId
    override fun getBody(): String = articleResponse.text
    override val channels: ChannelsList? get() = channelsList
    /**
     * Uses the meta's transformed title when both exist, or else the statement text.
     */
    override val title: String?
        get() = articleResponse.articleMeta?.transformedTitle ?: articleResponse.statement
    override fun isFeedbackEnabled() = articleResponse.feedbackEnabled
}
