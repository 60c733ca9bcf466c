package com.welrolix.convesationui.structure

import androidx.annotation.IntDef
import com.garrilio.chat2.UserAction
import com.welrolix.nanoengine.model.conversation.statement.InputMethod

/**
 * The class represents a user input event mode - none, voice, manual, autocomplete.
 * Helpful getting information about the conversation element user interaction mode.
 */
open class UserInputEvent(val input: InputMethod = InputMethod.None, @InputStatus val status: Int) : UserAction("userTyping", status == InputInProgress || status == SourceChanged){

    /**
     * Builds the event from a source string; unknown sources map to InputMethod.None.
     */
    constructor(source:String, status: Int):this(input = toInputMethod(source), status= status)

    val source: String
        get() = input.toInputSource()

    companion object {

        private fun toInputMethod(source:String): InputMethod {
            return when {
                // An empty source means manual typing.
                source == "" -> InputMethod.ManuallyTyped
                source == "BotAutoComplete" -> InputMethod.Autocomplete
                source == "ConversationVoice" -> InputMethod.Voice

                else -> InputMethod.None
            }
        }

        // The superclass flag is true for InputInProgress and SourceChanged, and false for
        // InputStopped.
        internal const val InputInProgress = 0
        internal const val InputStopped = 1
        internal const val SourceChanged = 2

        @IntDef( value = [InputInProgress, InputStopped, SourceChanged])
        @Retention(AnnotationRetention.SOURCE)
        internal annotation class InputStatus
    }
}
