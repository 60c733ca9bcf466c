/*
 * Records chat elements for a scope. Every method has a default that does nothing, so the empty
 * recorder used as a placeholder needs no code.
 */
package com.welrolix.convesationui.structure.controller

import com.welrolix.convesationui.structure.history.ChatElementListener
import com.welrolix.sdkcore.model.Scope

interface ChatRecorder : ChatElementListener {

    fun start(scope: Scope) { }

    fun stop() { }

    fun clear() { }

    fun release() { }

    fun <PARSER : Any?> fetch(parser: StorableElementParser<PARSER>, callback: (PARSER) -> Unit) {
        // The default fetch answers at once with the parser's result for an empty list.
        callback(parser.parse(emptyList()))
    }
}
