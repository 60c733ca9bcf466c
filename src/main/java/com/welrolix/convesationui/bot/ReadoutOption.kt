/*
 * A readout is a prefix line followed by a body line.
 */
package com.welrolix.convesationui.bot

interface ReadoutOption {

    var body: String?
    var kind: String?
    var prefix: String?

    fun toReadout(): String {
        return with(StringBuilder()) {
            append(prefix.orEmptyTrim()).appendln()
            append(body.orEmptyTrim()).appendln()
        }.toString()
    }
}
