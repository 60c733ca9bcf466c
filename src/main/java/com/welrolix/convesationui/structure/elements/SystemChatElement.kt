/*
 * Local chat element of type 4 for system messages. The content constructors wrap content, scope
 * and timestamp in a Statement, and the timestamp defaults to the current clock time.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Clock

open class SystemChatElement : LocalChatElement, SystemMessageElementModel {

    constructor(type: Int = 4, statement: Statement) : super(type, statement)

    constructor() : super(4)

    constructor(content: String, scope: Scope, timestamp: Long = Clock.now()) : this(statement = Statement(content, timestamp, scope))

    constructor(timestamp: Long, content: String, scope: Scope) : this(statement = Statement(content, timestamp, scope))
}
