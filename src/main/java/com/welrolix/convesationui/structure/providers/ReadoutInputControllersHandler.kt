/*
 * Adds a required speech-silence timeout to InputControllersHandler; update only delegates upward.
 */
package com.welrolix.convesationui.structure.providers

interface ReadoutInputControllersHandler: InputControllersHandler {

    override fun update(data: Unit) {
        super.update(data)
    }

    var endSpeechSilenceTimeout: Int
}
