/*
 * History migration listener: besides fetching chunks as a ChatElementListener, it receives
 * replacement maps and an optional completion call.
 */
package com.welrolix.convesationui.utils

import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.convesationui.structure.history.ChatElementListener

interface ElementMigration: ChatElementListener {

    fun onReplace(from: Int, migration: Map<String, StorableChatElement>)

    fun onDone() {}
}
