/*
 * Holds a chat's voice options: a VoiceSupport level and an optional end-of-speech silence
 * timeout. The Boolean properties are computed from the level's flags. In a Parcel, each nullable
 * field is stored as a 1/0 presence flag, followed by its value when the flag is 1.
 */
package com.welrolix.nanoengine.model.configuration

import android.os.Parcel
import android.os.Parcelable
import com.welrolix.sdkcore.utils.stringFields

class VoiceSettings() : Parcelable, Cloneable {

    var voiceSupport:VoiceSupport? = null
    var endSpeechSilenceTimeout:Int? = null
    /**
     * Uses Object.clone, which copies both fields as they are; since both are immutable values,
     * the copy shares nothing that can change.
     */
    public override fun clone(): Any = super.clone()

    companion object CREATOR : Parcelable.Creator<VoiceSettings> {
        override fun createFromParcel(parcel: Parcel): VoiceSettings {
            return VoiceSettings(parcel)
        }

        override fun newArray(size: Int): Array<VoiceSettings?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Reads each presence flag and then, if it is set, the value. voiceSupport comes back by
     * ordinal, so reordering VoiceSupport's constants would change what parcelled data means.
     */
    constructor(parcel: Parcel) : this() {
        voiceSupport = if (parcel.readInt() != 0) VoiceSupport.values()[parcel.readInt()] else null
        endSpeechSilenceTimeout = if (parcel.readInt() != 0) parcel.readInt() else null
    }

    constructor(voiceSupport: VoiceSupport) : this() {
        this.voiceSupport = voiceSupport
    }

    constructor(voiceSupport: VoiceSupport, endSpeechSilenceTimeout: Int? = null) : this() {
        this.voiceSupport = voiceSupport
        this.endSpeechSilenceTimeout = endSpeechSilenceTimeout
    }


    /**
     * Each of these flags is false when voiceSupport is null.
     */
    val enableVocToVoc:Boolean
        get() = voiceSupport?.vocToVoc == true

    val handsFreeOverVocToVoc:Boolean
        get() = voiceSupport?.handsFree == true

    val speechEnabled:Boolean
       get() = voiceSupport?.speechRecognition == true

    /**
     * Looks only at voiceSupport; a timeout set without a level still counts as empty.
     */
    fun isEmpty(): Boolean {
        return voiceSupport == null
    }

    override fun toString(): String {
        return stringFields()
    }

    /**
     * Must write the same flag/value pairs, in the same order, that the Parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (voiceSupport != null) {
            parcel.writeInt(1)
            parcel.writeInt(voiceSupport!!.ordinal)
        } else {
            parcel.writeInt(0)
        }

        if (endSpeechSilenceTimeout != null){
            parcel.writeInt(1)
            parcel.writeInt(endSpeechSilenceTimeout!!)
        } else {
           parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
