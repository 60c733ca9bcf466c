package com.welrolix.nanoengine.model

import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse

/**
 * A group of frequently asked questions of the knowledge base: its title and its articles.
 */
class FaqDataResponse {
    var id: String? = null
    var title: String? = null
    var articles: Array<ArticleResponse>? = null

    fun isEmpty(): Boolean = articles.isNullOrEmpty()

    /** The group as the bot's answer: its title, with one "welcome" option a question (the article's title). */
    fun toStatementResponse(): StatementResponse = StatementResponse(title ?: "").apply {
        setPersistentOptions(articles.orEmpty().map { QuickOption(it.title ?: "", QuickOption.OptionType.TypeWelcome, QuickOption.OptionKind.KindPersistent) })
    }
}
