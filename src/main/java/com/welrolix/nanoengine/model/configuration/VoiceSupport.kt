/*
 * Ranks voice support from None to HandsFree, and each level turns on one more capability than the
 * one before. Levels are compared by ordinal. getSupport turns three flags back into a level.
 */
package com.welrolix.nanoengine.model.configuration

import java.util.Comparator

enum class VoiceSupport(val speechRecognition: Boolean, val vocToVoc: Boolean, val handsFree: Boolean): Comparator<VoiceSupport>{

    None(false, false, false),
    SpeechRecognition(true, false, false),
    VoiceToVoice(true, true, false),
    HandsFree(true, true, true);

    infix fun contains(voiceSupport: VoiceSupport): Boolean {
        // Compares by ordinal, so HandsFree contains VoiceToVoice (3 >= 2) but SpeechRecognition
        // does not contain it (1 < 2).
        return compare(this, voiceSupport) >= 0
    }

    override fun compare(o1: VoiceSupport?, o2: VoiceSupport?): Int {
        // The receiver is never used; a null argument ranks as -1, below None.
        return (o1?.ordinal ?: -1).compareTo(o2?.ordinal ?: -1)
    }

    companion object{
        @JvmStatic
        fun getSupport(speechEnabled: Boolean, vocToVoc: Boolean, handsFree: Boolean): VoiceSupport {
            // Any flag mix not listed falls to None; for example vocToVoc without speechEnabled
            // gives None.
            return when {
                speechEnabled && vocToVoc && handsFree -> HandsFree
                speechEnabled && vocToVoc && !handsFree -> VoiceToVoice
                speechEnabled && !vocToVoc && !handsFree -> SpeechRecognition
                else -> None
            }
        }
    }
}
