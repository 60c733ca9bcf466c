package com.welrolix.nanoengine.model.deserializers

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.welrolix.nanoengine.model.conversation.statement.StatementRequest

/**
 * Leaves the request a [com.welrolix.nanoengine.model.conversation.statement.StatementResponse]
 * answers (with its callback) out of the response's json.
 */
class StatementResponseExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes): Boolean = f.declaredClass == StatementRequest::class.java

    override fun shouldSkipClass(clazz: Class<*>?): Boolean = false
}
