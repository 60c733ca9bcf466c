/*
 * Pairs a Statement with an integer status in a read-only holder.
 */
package com.welrolix.convesationui.structure.handlers

import com.welrolix.sdkcore.model.Statement

class ChatElementData(
    val statement: Statement,
    val status: Int
)
