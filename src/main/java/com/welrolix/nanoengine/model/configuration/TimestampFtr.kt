package com.welrolix.nanoengine.model.configuration

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcel code is generated from the constructor properties, so both must stay parcelable.
 */
@Parcelize
class TimestampFtr(var enabled: Boolean? = null, var style: TimestampStyle = TimestampStyle.empty()) : Parcelable
