/*
 * Lists the input component states, each carrying IME options for the keyboard and a mutable hint
 * and autocomplete flag, and classifies which states are passive.
 */
package com.welrolix.convesationui.structure.providers

import android.view.inputmethod.EditorInfo

enum class InputCmpState(
        val imeOptions: Int,
        var inputHint: String? = null,
        var autocompleteEnabled: Boolean = false) {
    None(EditorInfo.IME_ACTION_NONE),
    Send(EditorInfo.IME_ACTION_SEND),
    Idle(EditorInfo.IME_FLAG_NO_ENTER_ACTION or EditorInfo.IME_ACTION_NONE),
    Speech(EditorInfo.IME_ACTION_UNSPECIFIED),
    Readout(EditorInfo.IME_ACTION_NONE);

    /**
     * Enum constants are single shared instances, so this changes the hint and flag for everyone
     * using that constant.
     */
    fun update(inputHint: String?, autocompleteEnabled: Boolean) {
        this.inputHint = inputHint
        this.autocompleteEnabled = autocompleteEnabled
    }

    companion object {

        fun isPassiveState(state: InputCmpState) = state == None || state == Idle || state == Send

        /**
         * Speech and Readout fall back to Idle; every other state is returned unchanged.
         */
        fun getPassiveState(state : InputCmpState ) = when (state) {
            Speech, Readout -> Idle
            else -> state
        }
    }
}
