package com.pritanor.android.notification.carousel

import android.os.Parcel
import android.os.Parcelable
import com.pritanor.android.notification.models.SMTCarouselItemData

/**
 * What a shown carousel notification needs to page on a tap: its notification (trid, type, deep
 * link, texts, items), the page shown (index, left/right item) and whether its images show. It
 * travels in each of its controls' intents, so a new builder picks up where the last one left.
 * Texts: title / subtitle / footer are the notification's title, body and sub text; headline and
 * message the carousel's own.
 */
class CarouselSetUp(
    val trid: String?,
    val type: String?,
    val deeplink: String?,
    val carouselItems: ArrayList<SMTCarouselItemData>?,
    var title: String?,
    var subtitle: String?,
    var footer: String?,
    val headline: String?,
    val message: String?,
    val payload: String?,
    val sourceType: Int,
    val isSticky: Boolean,
    val notificationId: Int,
    var index: Int,
    var leftItem: SMTCarouselItemData?,
    var rightItem: SMTCarouselItemData?,
    val imagesEnabled: Boolean
) : Parcelable {

    private constructor(p: Parcel) : this(
        p.readString(), p.readString(), p.readString(), p.createTypedArrayList(SMTCarouselItemData.CREATOR),
        p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
        p.readInt(), p.readInt() == 1, p.readInt(), p.readInt(),
        p.readTypedObject(SMTCarouselItemData.CREATOR), p.readTypedObject(SMTCarouselItemData.CREATOR),
        p.readInt() == 1
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(trid)
        dest.writeString(type)
        dest.writeString(deeplink)
        dest.writeTypedList(carouselItems)
        dest.writeString(title)
        dest.writeString(subtitle)
        dest.writeString(footer)
        dest.writeString(headline)
        dest.writeString(message)
        dest.writeString(payload)
        dest.writeInt(sourceType)
        dest.writeInt(if (isSticky) 1 else 0)
        dest.writeInt(notificationId)
        dest.writeInt(index)
        dest.writeTypedObject(leftItem, flags)
        dest.writeTypedObject(rightItem, flags)
        dest.writeInt(if (imagesEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CarouselSetUp> {
        override fun createFromParcel(source: Parcel): CarouselSetUp = CarouselSetUp(source)
        override fun newArray(size: Int): Array<CarouselSetUp?> = arrayOfNulls(size)
    }
}
