/*
 * Holds the datestamp header switches and an optional date formatter, each null until set.
 * ConversationSettings merges this object in applyOther and checks enabled together with
 * enableFloatingDatestamp for FloatingDatestamp. Parcelling writes each flag as a presence marker
 * followed by 1 or 0.
 */
package com.welrolix.nanoengine.model.configuration

import android.os.Parcel
import android.os.Parcelable

class DatestampFtr(var enabled: Boolean? = null, var enableFloatingDatestamp: Boolean? = null, var datestampFormatFactory: DatestampFormatFactory? = null) : Parcelable {
    /**
     * Reads back in write order: the marker and value of each flag, then the factory.
     */
    constructor(parcel: Parcel) : this(
        enabled = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        enableFloatingDatestamp = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        datestampFormatFactory = parcel.readValue(DatestampFormatFactory::class.java.classLoader) as DatestampFormatFactory?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        enabled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        enableFloatingDatestamp?.let  {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        // writeValue requires a non-null factory to be a type Parcel can marshal, such as
        // Parcelable or Serializable; null is written and read back as null.
        parcel.writeValue(datestampFormatFactory)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DatestampFtr> {
        override fun createFromParcel(parcel: Parcel): DatestampFtr {
            return DatestampFtr(parcel)
        }

        override fun newArray(size: Int): Array<DatestampFtr?> {
            return arrayOfNulls(size)
        }
    }
}
