/*
 * Implements CarouselInfoContainer as a horizontal LinearLayout that inflates an icon and a text
 * view through view binding and forwards each setter to one of them. Text, style and timestamp
 * calls go to the text view, whose own type handles timestamp display. The icon setters change the
 * icon's drawable and its layout gravity. Margins are applied as this view's padding rather than
 * as layout margins.
 */
package com.welrolix.convesationui.views.carousel

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.welrolix.convesationui.databinding.CarouselInfoViewBinding
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

open class CarouselInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), CarouselInfoContainer {

    private val binding = CarouselInfoViewBinding.inflate(LayoutInflater.from(this.context), this)

    init {

        // Default layout params are set only if none exist at construction time.
        layoutParams ?: run {layoutParams = CarouselView.ViewsLayoutParams.getInfoDefaultLayoutParams() }
        orientation = HORIZONTAL

    }

    override fun setIcon(icon: Drawable?) {
        binding.crInfoIcon.setImageDrawable(icon)
    }

    override fun setText(text: Spanned) {
        binding.crInfoText.text = text
    }

    override fun setTextStyle(styleConfig: StyleConfig) { binding.crInfoText.textStyle = styleConfig }
    override fun enableTimestamp(state: Boolean) {
        binding.crInfoText.enableTimestamp(state)
    }
    override fun setDefaultStyle(styleConfig: StyleConfig, timestampStyle: TimestampStyle) {
        binding.crInfoText.setDefaultStyle(styleConfig, timestampStyle)
    }

    override fun setTimestampStyle(timestampStyle: TimestampStyle) {
        binding.crInfoText.setTimestampStyle(timestampStyle)
    }

    override fun setTextBackground(background: Drawable?) {
        binding.crInfoText.background = background
    }

    override fun setIconTextGap(pixelsGap: Int) {
        (binding.crInfoText.layoutParams as LayoutParams).apply {
            setMargins(pixelsGap, topMargin, rightMargin, bottomMargin)
        }
    }

    override fun setIconAlignment(@CarouselInfoContainer.IconAlignment alignment: Int) {

        (binding.crInfoIcon.layoutParams as LayoutParams).apply {
            // Any value other than TOP or BOTTOM leaves the icon's current gravity unchanged.
            when (alignment) {
                Gravity.TOP -> gravity = Gravity.TOP
                Gravity.BOTTOM -> gravity = Gravity.BOTTOM
                else -> {}
            }

        }

    }

    override fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        setPadding(left, top, right, bottom)
    }

    override fun setTime(time: Long) {
        binding.crInfoText.setTime(time)
    }
}
