/*
 * Pairs a readout message with a request id; the result falls back to the message's own readout
 * text until a value is set.
 */
package com.welrolix.convesationui.structure.components

import com.welrolix.convesationui.bot.ReadoutMessage

class ReadRequest(var readoutMessage: ReadoutMessage, val readReqId: String) {
    var readoutResult: String? = null
        get() {
            // This is not cached: toReadout runs on every read while the field is null.
            return field ?: readoutMessage.toReadout()
        }
}
