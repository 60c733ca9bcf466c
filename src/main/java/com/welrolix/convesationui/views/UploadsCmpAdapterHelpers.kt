package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import com.welrolix.nanoengine.model.configuration.StyleConfig

/** @suppress */
fun UploadsCmpAdapter.getShowNotifications() = false

/** @suppress */
fun UploadsCmpAdapter.setShowNotifications(show: Boolean) {}

/**
 * Helper function to set the given drawable in the FileUploads ChatComponent
 *
 * @param drawable [Drawable]
 * @param drawablePadding [Int] padding between text and drawable
 */
fun UploadsCmpAdapter.setDrawable(drawable: Drawable, drawablePadding: Int) {
    // Packs the drawable and its text padding into one DrawableConfig and forwards it, so both
    // overloads take the same path.
    setDrawable(DrawableConfig(drawable).apply {
        compoundDrawablesPadding = drawablePadding
    })
}

fun UploadsCmpAdapter.setDrawable(drawableConfig: DrawableConfig) {}

/** @suppress */
fun UploadsCmpAdapter.notificationsGravity(gravity: Int) {}

/** @suppress */
fun UploadsCmpAdapter.notificationsTextStyle(styleConfig: StyleConfig) {}
