/*
 * View-side contract for a carousel card. Only enableImageClick and setMargins must be
 * implemented; the image and clear hooks do nothing by default.
 */
package com.welrolix.convesationui.views.carousel

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import com.welrolix.convesationui.R

interface CarouselItemViewContainer {
    fun enableImageClick(setImageClickListener: (()->Unit)? = null)

    fun setImage(bitmap: Bitmap?) {}

    fun setDefaultImage(@DrawableRes resourceId : Int? = R.drawable.placeholder) {}

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int)

    fun clear() {}

}
