package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Clock

/**
 * Represents an incoming conversation statement.
 */
open class  IncomingStatement : Statement {

    constructor() : super()

    /**
     * @param text the message's content
     * @param timestamp the message timestamp
     * @param scope statement scope
     */
    @JvmOverloads
    constructor(text: String, timestamp: Long = Clock.now(), scope: Scope = Scope.UnknownScope) : super(text, timestamp, scope)

    /**
     * Leaves the timestamp to Statement's own default.
     */
    constructor(text: String, scope: Scope) : super(text, 0L, scope, 2, null)
}
