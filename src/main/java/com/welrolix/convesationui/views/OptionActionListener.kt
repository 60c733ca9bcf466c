package com.welrolix.convesationui.views

import com.welrolix.nanoengine.model.conversation.statement.QuickOption

/**
 * Told when the user picks one of an element's options (written from its callers).
 */
interface OptionActionListener {
    fun onSelected(option: QuickOption, position: Int)
}
