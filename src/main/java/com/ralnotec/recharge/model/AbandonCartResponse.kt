/*
 * Holds one abandoned recharge cart. Gson fills it from the JSON keys named in each
 * SerializedName, and it can pass between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the same fourteen fields in the same order and with the same
 * types. CREATOR rebuilds an instance through that constructor. getSubtitleData turns the country
 * code and subtitle into a display string.
 */
package com.ralnotec.recharge.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AbandonCartResponse(@field:SerializedName(value = "amount") var amount: Double, @field:SerializedName(value = "cartUid") var cartUid: String?, @field:SerializedName(
        value = "circleId") var circleId: Int, @field:SerializedName(value = "circleName") var circleName: String?, @field:SerializedName(value = "countryCode") var countryCode: Int, @field:SerializedName(
        value = "currencyCode") var currencyCode: String?, @field:SerializedName(value = "heading") var heading: String?, @field:SerializedName(value = "operatorId") var operatorId: Int, @field:SerializedName(
        value = "operatorImageUrl") var operatorImageUrl: String?, @field:SerializedName(value = "operatorName") var operatorName: String?, @field:SerializedName(
        value = "rechargeMode") var rechargeMode: Int, @field:SerializedName(value = "subcategoryId") var subcategoryId: String?, @field:SerializedName(
        value = "subtitle") var subtitle: String?, @field:SerializedName(value = "title") var title: String?) :
        Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the contract with the Parcel constructor below. Adding, removing or
     * reordering a field means changing both together, or later values are read into the wrong
     * fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(amount)
        dest.writeString(cartUid)
        dest.writeInt(circleId)
        dest.writeString(circleName)
        dest.writeInt(countryCode)
        dest.writeString(currencyCode)
        dest.writeString(heading)
        dest.writeInt(operatorId)
        dest.writeString(operatorImageUrl)
        dest.writeString(operatorName)
        dest.writeInt(rechargeMode)
        dest.writeString(subcategoryId)
        dest.writeString(subtitle)
        dest.writeString(title)
    }


    /**
     * Example: countryCode 91 and subtitle "12345" give "+91-12345". A null subtitle is formatted
     * as the text "null".
     */
    fun getSubtitleData(): String{
        return java.lang.String.format("%s%s-%s", "+",countryCode,subtitle)
    }

    /**
     * Reads must follow writeToParcel's order exactly. readString can return null, which the
     * nullable String fields accept.
     */
    constructor(dest:Parcel) : this (
            dest.readDouble(),
            dest.readString(),
            dest.readInt(),
            dest.readString(),
            dest.readInt(),
            dest.readString(),
            dest.readString(),
            dest.readInt(),
            dest.readString(),
            dest.readString(),
            dest.readInt(),
            dest.readString(),
            dest.readString(),
            dest.readString()
                ){}

    /**
     * Named CREATOR so it is exposed as the static CREATOR field that Android looks up when
     * unparcelling this type.
     */
    companion object CREATOR : Parcelable.Creator<AbandonCartResponse> {
        override fun createFromParcel(parcel: Parcel): AbandonCartResponse {
            return AbandonCartResponse(parcel)
        }

        /**
         * The array starts with all slots null, which is why the element type is nullable.
         */
        override fun newArray(size: Int): Array<AbandonCartResponse?> {
            return arrayOfNulls(size)
        }
    }
}
