/*
 * Describes a timestamp's text style: a time pattern plus the size, color and font that
 * StyleConfig holds, and it can be sent through a Parcel. The pattern is written first and the
 * base fields after it, so reading must follow that same order.
 */
package com.welrolix.nanoengine.model.configuration

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

class TimestampStyle constructor(var timePattern:String? = null, size: Int? = null, color : Int? = null, font : Typeface? = null) : StyleConfig(size, color, font), Parcelable {

    /**
     * Reads the pattern, then size, color and font. This only works if StyleConfig.writeToParcel
     * writes those three in that order, right after the pattern.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readValue(Typeface::class.java.classLoader) as Typeface?
    )

    /**
     * A style counts as empty only if the base style is empty and no pattern is set.
     */
    override fun isEmpty(): Boolean {
        return super.isEmpty() && timePattern == null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(timePattern)
        super.writeToParcel(dest, flags)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TimestampStyle> = object : Parcelable.Creator<TimestampStyle> {
            override fun createFromParcel(source: Parcel): TimestampStyle = TimestampStyle(source)
            override fun newArray(size: Int): Array<TimestampStyle?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun empty() = TimestampStyle()
    }
}
