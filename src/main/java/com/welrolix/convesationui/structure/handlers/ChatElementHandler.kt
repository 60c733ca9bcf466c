/*
 * Default handling of chat elements. A statement is turned into an element by ChatElementFactory
 * and passed to the element overload, where intercept can veto it. Status updates take the same
 * factory route, but only for outgoing statements. The update and store hooks stay empty until
 * overridden.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.factory.ChatElementFactory
import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.sdkcore.model.Statement

interface ChatElementHandler {
    fun injectElement(statement: Statement, preInject: (()->Unit)? = null): ChatElement? {
        return injectElement(ChatElementFactory.create(statement), preInject)
    }

    fun injectElement(element: ChatElement, preInject: (()->Unit)? = null): ChatElement? {
        // When intercept returns true, preInject is skipped and null is returned. With the default
        // intercept, every element is returned after preInject runs.
        return if (!intercept(element)) {
            preInject?.invoke()
            element
        } else null
    }

    fun updateElement(timestamp: Long, chatElement: ChatElement?=null) {}

    fun updateElement(id: String, chatElement: ChatElement?=null) {}

    fun storeElement( element: ChatElement ) {}

    fun updateStatus(statement: Statement?, status: Int) {
        // Statements of any other type are ignored without calling the factory.
        if (statement is OutgoingStatement) {
            ChatElementFactory.create(statement)?.let {
                updateStatus(it, status)
            }
        }
    }

    fun updateStatus(chatElement: ContentChatElement, status: Int) {

    }

    fun intercept(element: ChatElement): Boolean = false
}
