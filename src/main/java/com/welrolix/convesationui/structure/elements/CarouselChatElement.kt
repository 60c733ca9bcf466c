/*
 * Builds a carousel chat element whose items are stored in the underlying statement response's
 * multi-answer list, not in a field of its own. Every constructor leads to the statement-based
 * one. The timestamp variant wraps the content in a new response that carries the article id and
 * quick options, then sets the items.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.conversation.MultiAnswerItem
import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.nanoengine.model.conversation.statement.ResponseOptionsHandler
import com.welrolix.nanoengine.model.conversation.statement.StatementResponse
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement

open class CarouselChatElement : OptionsChatElement, CarouselElementModel {

    constructor() : super(CarouselElement)

    constructor(statement: Statement) : super(CarouselElement,statement)

    constructor(element: ContentChatElement): this(element.chatStatement)

    @JvmOverloads
    constructor(timeStamp: Long, content:String, scope: Scope = Scope.NanoBotScope, articleId : Long = 0, options: List<QuickOption>? = null, items : ArrayList<MultiAnswerItem> = ArrayList() ) :
            this( StatementResponse(content, timeStamp, scope).apply {
                this.articleId = articleId
                this.optionsHandler = ResponseOptionsHandler().withQuickOptions(options)
            }) {
        this.items = items
    }

    /**
     * When statementResponse is null, reads return a new empty list and writes are silently
     * dropped.
     */
    var items: ArrayList<MultiAnswerItem>
        get() { return statementResponse?.multiAnswers ?: arrayListOf() }
        set(value) {
            statementResponse?.multiAnswers = value
        }

    override val elemType: Int get() = ChatElement.CarouselElement

    override val elemCarouselItems: List<MultiAnswerItem>
        get() = items
}
