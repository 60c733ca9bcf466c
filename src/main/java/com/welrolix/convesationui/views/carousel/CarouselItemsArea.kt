/*
 * Applies optional styling to a TextView, changing only the properties whose argument is non-null.
 */
package com.welrolix.convesationui.views.carousel

import android.graphics.Typeface
import android.widget.TextView

fun TextView.setTextProperties(hGravity: Int?, vGravity: Int?, textSize: Float?, textColor: Int?, font: Typeface?) {

    // When both are given, the gravity flags are combined by bitwise or. Either one alone replaces
    // the whole gravity.
    if (hGravity != null && vGravity != null) {
        this.gravity = (hGravity or vGravity)
    } else if (hGravity != null) {
        this.gravity = hGravity
    } else if (vGravity != null) {
        this.gravity = vGravity
    }

    // This setter treats the value as scaled pixels (sp).
    textSize?.let { this.textSize = it }
    textColor?.let { this.setTextColor(textColor) }
    font?.let { this.typeface = font }
}
