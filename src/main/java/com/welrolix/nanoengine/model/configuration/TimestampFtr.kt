/*
 * Holds the timestamp switch and its style for ConversationSettings, which reads enabled through
 * isEnabled("TimestampDisplay") and merges both values in applyOther.
 */
package com.welrolix.nanoengine.model.configuration

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelled from the constructor properties, so both must stay parcelable.
 */
class TimestampFtr(var enabled: Boolean? = null, var style: TimestampStyle = TimestampStyle.empty()) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null enabled as null when it is read back.
        dest.writeValue(enabled)
        dest.writeParcelable(style, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimestampFtr> = object : Parcelable.Creator<TimestampFtr> {
            override fun createFromParcel(source: Parcel) = TimestampFtr(
                source.readValue(Boolean::class.java.classLoader) as Boolean?,
                source.readParcelable<TimestampStyle>(TimestampStyle::class.java.classLoader) ?: TimestampStyle.empty())
            override fun newArray(size: Int): Array<TimestampFtr?> = arrayOfNulls(size)
        }
    }
}
