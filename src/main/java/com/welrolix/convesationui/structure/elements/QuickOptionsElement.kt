/*
 * Chat element of type 6 holding a list of quick options. It reports that list as its model
 * options and takes its scope from the statement it holds.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.conversation.statement.QuickOption
import com.welrolix.sdkcore.model.Scope
import com.welrolix.sdkcore.model.Statement

class QuickOptionsElement(var options: List<QuickOption>? = null, var statementResponse: Statement) : ChatElement(6), OptionsElementModel {
    override val elemOptions: List<QuickOption>?
        get() = options

    override val elemScope: Scope
        get() = statementResponse.scope
}
