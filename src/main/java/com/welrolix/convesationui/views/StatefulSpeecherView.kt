/*
 * A microphone image that stores its InputCmpState and maps it to visibility. None and Send hide
 * the view and cancel speech, and Idle shows and enables it. Any other state only updates the
 * stored value.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet

import com.welrolix.convesationui.structure.providers.InputCmpState

import unnamed.ScaledImageView

class StatefulSpeecherView(context: Context, attrs: AttributeSet?) : ScaledImageView(context, attrs) {

    var state = InputCmpState.None

    private fun applyIdle() {
        visibility = VISIBLE
        isEnabled = true
    }

    private fun applyNone() {
        visibility = GONE
        cancelSpeech()
    }

    private fun applySend() {
        cancelSpeech()
        visibility = GONE
    }

    /**
     * Repeating the current state does nothing unless forceState is set, which SendView passes
     * when the view is added.
     */
    fun applyState(icState: InputCmpState, forceState : Boolean = false) {
        if (state != icState || forceState) {
            state = icState

            when (state) {
                InputCmpState.None -> applyNone()
                InputCmpState.Idle -> applyIdle()
                InputCmpState.Send -> applySend()
                else -> { }
            }
        }
    }
}
