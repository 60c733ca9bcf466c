package com.welrolix.nanoengine.model.conversation.statement

import android.net.Uri

/**
 * A request for the content of an article using an article id.
 * @property articleId the article id to retrieve content from.
 */
internal class ArticleRequest(val articleId: Long) : StatementRequest() {

    /**
     * Adds articleId as a query parameter to the URI built by StatementRequest.
     */
    override fun buildUri(): Uri.Builder = super.buildUri().appendQueryParameter("articleId", "$articleId")
}
