/*
 * Holds an optional text size, color and font, where all three null stands for "no style"; empty()
 * returns such an instance. Parcelling writes the three values with writeValue and reads them back
 * in the same order.
 */
package com.welrolix.nanoengine.model.configuration

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable

open class StyleConfig @JvmOverloads constructor(var size: Int? = null, var color: Int? = null, var font: Typeface? = null): @Suppress(
    "EXPERIMENTAL_API_USAGE") Parcelable {

    /**
     * Elvis binds tighter than ==, so this is true only when size, color and font are all null.
     */
    open fun isEmpty() = size ?: color ?: font == null

    /**
     * Reads size, color and font in the order writeToParcel wrote them.
     */
    constructor(source: Parcel) : this(
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Int::class.java.classLoader) as Int?,
        source.readValue(Typeface::class.java.classLoader) as Typeface?
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(size)
        dest.writeValue(color)
        dest.writeValue(font)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmStatic
        fun empty() = StyleConfig()
        @JvmField
        val CREATOR: Parcelable.Creator<StyleConfig> = object : Parcelable.Creator<StyleConfig> {
            override fun createFromParcel(source: Parcel): StyleConfig {
                return StyleConfig(source)
            }

            override fun newArray(size: Int): Array<StyleConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
