/*
 * Element model that may carry options and reports none by default.
 */
package com.welrolix.convesationui.structure.elements

import com.welrolix.nanoengine.model.conversation.statement.QuickOption

interface OptionsElementModel : ElementModel {
    val elemOptions: List<QuickOption>?
        get() = null
}
