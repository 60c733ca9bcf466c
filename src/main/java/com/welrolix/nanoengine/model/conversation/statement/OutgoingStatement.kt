/*
 * Statement subtype with an optional source string: the text constructors store the given source,
 * and the no-argument constructor leaves it null.
 */
package com.welrolix.nanoengine.model.conversation.statement

import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement
import com.welrolix.sdkcore.utils.Clock

open class OutgoingStatement : Statement {

    var source: String? = null

    constructor() : super()

    @JvmOverloads
    constructor(text: String, timestamp: Long = Clock.now(), scope: Scope = Scope.UnknownScope, source: String? = null) : super(text, timestamp, scope) {
        this.source = source
    }

    /**
     * Passes a zero timestamp, whereas the other text constructor defaults to Clock.now().
     */
    constructor(text: String, scope: Scope, source: String? = null) : super(text, 0L, scope, 2, null) {
        this.source = source
    }
}
