/*
 * Outgoing element, type 1 by default. The content-based constructors wrap the text in an
 * OutgoingStatement, with status defaulting to -1.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.conversation.statement.OutgoingStatement
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Clock

open class LocalChatElement : ContentChatElement, OutgoingElementModel {

    constructor() : super(1)

    constructor(type: Int) : super(type)

    constructor(type: Int = 1, statement: Statement, status: Int = -1, ) : super(type, statement, status)

    /**
     * Scope defaults to UnknownScope and the timestamp to the current clock time.
     */
    @JvmOverloads
    constructor(content: String, scope: Scope = Scope.UnknownScope, timestamp: Long = Clock.now(), status: Int = -1, elementType: Int = 1) : this(elementType, OutgoingStatement(content, timestamp, scope), status)

    /**
     * Same result as the content-first constructor, but scope must be supplied.
     */
    @Suppress("SameParameterValue")
    @JvmOverloads
    constructor(timestamp: Long, content: String, scope: Scope, status: Int = -1, elementType: Int = 1)
            : this(elementType, OutgoingStatement(content, timestamp, scope), status)

    override val elemType: Int
        get() = super<ContentChatElement>.elemType
}
