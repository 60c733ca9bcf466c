package com.welrolix.convesationui.views.adapters

import android.graphics.drawable.Drawable

import com.welrolix.nanoengine.model.configuration.StyleConfig

/**
 * Adapter interface for the readmore link component
 */
interface ReadmoreAdapter {

    /**
     * Set the readmore styles
     * @param styleConfig style config object defined by:  [com.welrolix.nanoengine.model.configuration.StyleConfig]
     */
    fun setReadmoreStyle(styleConfig: StyleConfig) {}

    /**
     * Set the readmore margins
     * @param left margin
     * @param top margin
     * @param right margin
     * @param bottom margin
     */
    fun setReadmoreMargin(left: Int, top: Int, right: Int, bottom: Int) {}

    /**
     * Align the readmore link component
     * @param gravity LinearLayout gravity: [android.view.Gravity]
     */
    fun alignReadmore(gravity: Int) {}

    /**
     * Set a background for the readmore link component
     * @param readmoreBackground background drawable for the readmore link component
     */
    fun setReadmoreBackground(readmoreBackground: Drawable?) {}

    /**
     * Set the readmore imageBitmap only, without text
     */
    fun setReadmoreImageOnly() {}

    /**
     * Set drawable for left, top, right, bottom for the readmore
     * @param drawableLeft: Drawable
     * @param drawableTop: Drawable
     * @param drawableRight: Drawable
     * @param drawableBottom: Drawable
     */
    fun setReadmoreDrawable(
        drawableLeft: Drawable?,
        drawableTop: Drawable?,
        drawableRight: Drawable?,
        drawableBottom: Drawable?
    ) {
    }

    /**
     * Set the drawable padding for the readmore link component,
     * example: if drawableStart is used, the drawablePadding will separate it from the text
     * @param drawablePadding in px
     */
    fun setReadmoreDrawablePadding(drawablePadding: Int) {

    }
}
