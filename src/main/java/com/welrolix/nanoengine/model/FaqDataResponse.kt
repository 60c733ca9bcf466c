package com.welrolix.nanoengine.model

/**
 * A group of frequently asked questions of the knowledge base: its title and its articles.
 */
class FaqDataResponse {
    var id: String? = null
    var title: String? = null
    var articles: Array<ArticleResponse>? = null

    fun isEmpty(): Boolean = articles.isNullOrEmpty()
}
