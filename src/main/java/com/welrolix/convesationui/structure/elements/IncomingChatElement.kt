/*
 * Incoming element, type 2 by default. The statement constructor fixes status 99, while the scope
 * constructor leaves it at -1.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement

open class IncomingChatElement: ContentChatElement, IncomingElementModel {
    constructor(type: Int = 2, scope: Scope) : super(type, scope = scope)

    constructor(type: Int = 2, statement: Statement) : super(type, statement, 99)

    /**
     * Reports the actual elementType instead of the model's constant 2.
     */
    override val elemType: Int
        get() = elementType

}
