/*
 * Wraps an int bit pattern that records how input was entered: None is 0, ManuallyTyped 33, Voice
 * 34 and Autocomplete 51.
 */
package com.welrolix.nanoengine.model.conversation.statement

@JvmInline
value class InputMethod private constructor(val type: Int) {

    /**
     * Autocomplete is tested first because its bits include Voice's, so a combined value such as
     * 35 still reads as "ConversationVoice".
     */
    val name: String
        get() = if (type == Autocomplete.type) "BotAutoComplete" else (if ((type and Voice.type) == Voice.type) "ConversationVoice" else "")

    val trackingForm: String
        get() = if (this == Voice) "voice" else when (this) {
            Autocomplete -> "auto-complete"
            else -> "typed message"
        }

    // Combines with the current method only when a manually typed input updates a non-empty method
    operator fun plus(updatedMethod: InputMethod): InputMethod {
        // Voice + ManuallyTyped gives 34 or 33 = 35, which keeps Voice's bits; Autocomplete +
        // ManuallyTyped stays 51; and None + anything, or anything + Voice, gives the updated
        // method alone.
        return InputMethod(if (!this.sameAs(None) && updatedMethod.sameAs(ManuallyTyped)) updatedMethod.type or type else updatedMethod.type)
    }

    infix fun sameAs(other: Any?) : Boolean {
        return if (other is InputMethod) type == other.type else false
    }

    fun toInputSource(): String = when (this) {
        ManuallyTyped -> ""
        Voice -> "ConversationVoice"
        Autocomplete -> "BotAutoComplete"
        else -> ""
    }

    companion object {
        val None = InputMethod(0)
        val ManuallyTyped = InputMethod(1 shl 5 or 1) // 100001;
        val Voice = InputMethod(1 shl 5 or (1 shl 1)) //100010;
        val Autocomplete = InputMethod(1 shl 5 or (1 shl 4) or (1 shl 1) or 1) // 110011;
    }
}
