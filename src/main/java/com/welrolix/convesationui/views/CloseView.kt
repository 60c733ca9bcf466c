/*
 * Shows a close control as a text view styled from a CloseUIConfig. Assigning uiConfig at once
 * applies its gravity, margins, padding, drawable and text. Any field left null in the config
 * leaves the matching view property as it was. Gravity and margins change only when layout params
 * of a matching type are already set, so the config should be assigned after the view has its
 * params.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.welrolix.convesationui.structure.placeDrawable

internal class CloseView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr) {

    var uiConfig: CloseUIConfig? = null
        set(value) {
            field = value
            updateUI(value)
        }

    private fun setAlignment(alignment: Int) {
        (layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = alignment
        }
    }

    private fun setDrawable(drawableConfig: DrawableConfig?) {
        // A drawable config whose drawable is null is ignored completely, including its padding
        // value.
        drawableConfig?.takeIf {
            it.drawable != null

        }?.apply {
            compoundDrawablesPadding?.let {
                compoundDrawablePadding = it
            }

            drawable?.apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
            this@CloseView.placeDrawable(drawable, drawableLocation ?: 0)
        }
    }

    private fun updateUI(uiConfig: CloseUIConfig?){
        uiConfig?.apply {

            position?.let {
                setAlignment(it)
            }

            margin?.let {
                // The indices follow the left, top, right, bottom order that CloseUIConfig stores.
                setMargins(it[0], it[1], it[2], it[3])
            }

            padding?.let {
                this@CloseView.setPadding(it[0], it[1], it[2], it[3])
            }

            drawable?.let {
                setDrawable(it)
            }

            closeText?.let {
                text = it
            }
        }
    }

    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(left, top, right, bottom)
        }
    }
}
