/*
 * Extension functions on ChatDelegate. All have empty bodies except injectOptions, which builds a
 * quick-options element from a statement and injects it.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.convesationui.structure.elements.FeedbackElement
import com.welrolix.convesationui.structure.elements.QuickOptionsElement
import com.welrolix.sdkcore.model.Statement

fun ChatDelegate.updateStatus(timestamp: Long, status: Int) {}

fun ChatDelegate.updateElement(timestamp: Long, statement: Statement? = null) {}

fun ChatDelegate.storeElement(timestamp: Long) {}

fun ChatDelegate.injectOptions(
    list: List<QuickOption>?,
    statement: Statement
): Long? {
    // A null list returns null and injects nothing. An empty but non-null list still builds and
    // injects the element and returns its timestamp.
    return list?.let {
        QuickOptionsElement(list, statement).let {
            injectElement(it)
            it.timestamp()
        }
    }
}

fun ChatDelegate.injectFeedback(feedbackElement: FeedbackElement) {}

fun ChatDelegate.injectIncoming(statement: Statement) {}

fun ChatDelegate.injectOutgoing(statement: Statement) {}

fun ChatDelegate.injectSystem(statement: Statement) {}
