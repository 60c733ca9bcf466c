/*
 * Wraps one non-clickable AppCompatTextView that shows a typing indicator. The view is created in
 * init and exposed through view. Every adapter method acts on that one text view and does nothing
 * if it is null. The drawable overloads all end in the DrawableConfig version: a resource id
 * becomes a Drawable, and that Drawable becomes a config with location 0. enable toggles
 * visibility and, on API 21 and above, animates the first compound drawable, so a drawable placed
 * before enable(true) is the one that animates.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.animate
import com.welrolix.convesationui.structure.placeDrawable
import com.welrolix.convesationui.structure.setStyleConfig
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.applyVisibility
import com.welrolix.sdkcore.utils.dpToPx

class TypingView(context: Context) : TypingUIAdapter {

    var drawable: Drawable? = null

    private var typingView: AppCompatTextView? = null

    override var positionInChat: Int = 2

    init {
        // These plain WRAP_CONTENT params carry no margins or gravity, so setMargin and
        // layoutGravity only take effect after a parent has replaced them with its own margin- or
        // gravity-bearing params.
        typingView = AppCompatTextView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            isClickable = false
            contentDescription = context.getString(R.string.agent_typing_cd)
        }
        // This runs before any drawable is placed, so all compound drawable slots are still null
        // and there is nothing to animate yet.
        enable(false)
    }

    private fun animateView(isShown: Boolean) {
        typingView?.compoundDrawables?.let { drawableList ->
            if (drawableList.isNotEmpty()) {
                // compoundDrawables holds the four slots left, top, right, bottom, so only the
                // left drawable is animated; if that slot is null nothing happens.
                drawableList.firstOrNull()?.let {
                    it.animate(isShown)
                }
            }
        }
    }

    override fun gravity(gravity: Int) {
        typingView?.gravity = gravity
    }

    override fun layoutGravity(gravity: Int) {
        typingView?.run {
            ((layoutParams as? FrameLayout.LayoutParams)?.apply { this.gravity = gravity } ?:
            (layoutParams as? LinearLayout.LayoutParams)?.apply { this.gravity = gravity })

        }
    }

    override fun setDrawable(drawable: Drawable?, compoundDrawablePadding: Int) {
        setDrawable(DrawableConfig().apply {
            this.drawable = drawable
            this.compoundDrawablesPadding = compoundDrawablePadding
            this.drawableLocation = 0
        })
    }

    override fun setText(text: String) {
        typingView?.apply {
            this.text = text
            (if (text.isEmpty()) null else text)?.let { contentDescription = it }
        }
    }

    override fun setTextStyle(styleConfig: StyleConfig) {
        typingView?.let { it.setStyleConfig(styleConfig) }
    }

    override fun setDrawable(drawableConfig: DrawableConfig) {

        // A null drawable makes the whole config a no-op, including its padding.
        drawableConfig.drawable?.let { drawable ->

            drawableConfig.compoundDrawablesPadding?.let {
                typingView?.compoundDrawablePadding = it.toInt()
            }

            drawableConfig.drawable?.run {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                typingView?.let {
                    it.placeDrawable(drawable, drawableConfig.drawableLocation ?: 0)
                }
            }
        }
    }

    override fun setDrawable(drawableRes: Int, compoundDrawablePadding: Int) {

        typingView?.apply {
            setDrawable(ContextCompat.getDrawable(context,drawableRes),compoundDrawablePadding)
        }
    }

    override fun setBackground(background: Drawable?) {
        typingView?.background = background
    }

    override fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        (typingView?.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Arguments are taken in dp and converted to pixels.
            rightMargin = right.dpToPx()
            bottomMargin = bottom.dpToPx()
            leftMargin = left.dpToPx()
            topMargin = top.dpToPx()
        }
    }

    override fun enable(enable: Boolean) {
        // when disabled the view is made invisible, keeping its space
        typingView?.applyVisibility(enable, View.INVISIBLE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            animateView(enable)
        }
    }

    override val view: View?
        get() = typingView
}
