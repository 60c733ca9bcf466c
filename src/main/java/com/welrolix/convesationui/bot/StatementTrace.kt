/*
 * Keeps the statements of the current trace in order, together with the last traced article id;
 * startTrace clears the statements but not the id.
 */
package com.welrolix.convesationui.bot

import com.welrolix.sdkcore.model.Statement

internal class StatementTrace {

    internal var tracedArticleId: Long = 0
    private val statementsFlow = ArrayList<Statement>()

    fun addTrace(statement: Statement) {
        statementsFlow.add(statement)
    }

    /**
     * Returns null until something has been added since the last startTrace.
     */
    fun getStartingStatement() = if (statementsFlow.isNotEmpty()) statementsFlow[0].text else null

    fun startTrace() {
        statementsFlow.clear()
    }

    fun traceArticleId(articleId: Long) {
        tracedArticleId = articleId
    }
}
