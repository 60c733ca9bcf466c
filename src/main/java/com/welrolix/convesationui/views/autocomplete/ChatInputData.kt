/*
 * Holds the settings and callbacks for a chat input: send callbacks, feature flags, hints, voice
 * settings and an autocomplete provider. voiceEnabled and textInputHint have no storage of their
 * own; they read and write voiceSettings and inputHints.
 */
package com.welrolix.convesationui.views.autocomplete

import com.welrolix.convesationui.structure.providers.AutocompleteProvider
import com.welrolix.nanoengine.model.configuration.VoiceSettings
import com.welrolix.nanoengine.model.configuration.VoiceSupport
import com.welrolix.nanoengine.model.conversation.statement.UserInput
import com.welrolix.sdkcore.utils.stringFields

class ChatInputData {

    var onSend: ((CharSequence) -> Unit)? = null
    var onSendInput: ((UserInput) -> Unit)? = null

    var inputEnabled: Boolean = true

    var uploadEnabled: Boolean = false
    /**
     * This reads as false when voiceSettings is null, and setting it then does nothing, so
     * voiceSettings must be assigned first.
     */
    var voiceEnabled: Boolean
        get() = voiceSettings?.voiceSupport?.speechRecognition ?: false
        set(value) {
            voiceSettings?.voiceSupport = if (value) VoiceSupport.SpeechRecognition else VoiceSupport.None
        }
    var typingMonitoringEnabled: Boolean = false

    /**
     * This aliases inputHints.idleHint, so replacing inputHints also changes its value.
     */
    var textInputHint: String?
        get() = inputHints.idleHint
        set(value) {
            inputHints.idleHint = value
        }

    var inputHints = ChatInputHints()
    var voiceSettings: VoiceSettings? = null
    var autocompleteEnabled = false
    var autocompleteProvider: AutocompleteProvider? = null

    override fun toString(): String = stringFields()

    class ChatInputHints {
        var idleHint: String? = null
        var readoutHint: String? = null
        var speechHint: String? = null
    }
}
