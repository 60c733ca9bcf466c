/*
 * Holds the chat scroller switch and an optional delta. Each value is parcelled as a presence
 * marker followed by the value, so null stays distinct from false or zero.
 */
package com.welrolix.nanoengine.model.configuration

import android.os.Parcel
import android.os.Parcelable

internal class ChatScrollerFtr(var enabled: Boolean? = null, var delta: Int? = null) : Parcelable {

    /**
     * Reads the marker and value for enabled, then for delta, mirroring writeToParcel; arguments
     * are evaluated in order, which keeps the reads in sequence.
     */
    constructor(parcel: Parcel) : this(
        enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        delta = if (parcel.readInt() != 0) parcel.readInt() else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        enabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        delta?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ChatScrollerFtr> {
        override fun createFromParcel(parcel: Parcel): ChatScrollerFtr = ChatScrollerFtr(parcel)
        override fun newArray(size: Int): Array<ChatScrollerFtr?> = arrayOfNulls(size)
    }
}
