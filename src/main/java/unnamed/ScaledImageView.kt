/*
 * Wraps one ImageView child in a SpeecherView, sizing this view to the largest image size measured
 * so far plus padding and centring the image at layout. Both onMeasure and onLayout go through
 * imageMeasure, which grows the shared maxWidth and maxHeight. A selection change is passed to the
 * drawable's animate call from a runnable posted to the image.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.welrolix.accessibility.view.SpeecherView
import com.welrolix.convesationui.structure.animate

open class ScaledImageView(context: Context, attributes: AttributeSet?) : SpeecherView(context, attributes) {

    val image = ImageView(context, attributes)

    /**
     * Starts at -1 so the first measured width always replaces it; it only grows after that.
     */
    var maxWidth = -1

    var maxHeight = -1

    init {
        image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        image.scaleType = ImageView.ScaleType.CENTER_INSIDE
        image.id = View.NO_ID
        // The image copies this view's pressed and selected state, and it takes no clicks or
        // focus, so this view handles touch and focus.
        image.isDuplicateParentStateEnabled = true
        image.isClickable = false
        image.isFocusable = false
        image.isFocusableInTouchMode = false
    }

    // Measures the image and keeps the largest size seen so far
    private fun imageMeasure(measureSpecWidth: Int, measureSpecHeight: Int): Pair<Int, Int> {
        image.measure(measureSpecWidth, measureSpecHeight)

        // Sizes never shrink, so a smaller new drawable keeps the earlier, larger bounds.
        maxWidth = maxOf(maxWidth, image.measuredWidth)
        maxHeight = maxOf(maxHeight, image.measuredHeight)

        return Pair(maxWidth, maxHeight)
    }

    override fun callOnClick(): Boolean {
        // A disabled view reports no click and skips the listener.
        return if (!this.isEnabled) false else super.callOnClick()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addView(image)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        val (width, height) = imageMeasure(
            View.MeasureSpec.makeMeasureSpec(r, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(b, View.MeasureSpec.UNSPECIFIED))

        // For example, with r - l = 200, width 100, paddingLeft 10 and paddingRight 0, x = 100 -
        // 50 + 10 = 60.
        val x = ((r - l) / 2.0f - width / 2f + ((paddingLeft - paddingRight))).toInt()
        val y = ((b - t) / 2.0f - height / 2f + ((paddingTop - paddingBottom))).toInt()
        image.layout(x, y, width.toInt(), height.toInt())
    }

    override fun onMeasure(measureSpecWidth: Int, measureSpecHeight: Int) {
        super.onMeasure(measureSpecWidth, measureSpecHeight)

        val (width, height) = imageMeasure(measureSpecWidth, measureSpecHeight)

        setMeasuredDimension(width + paddingLeft + paddingRight,
            height + paddingTop + paddingBottom)
    }

    fun setImageDrawable(imageDr: Drawable?) {
        // The safe call skips bounds for null, but the image still gets null and a new layout is
        // requested.
        imageDr?.setBounds(0, 0, imageDr.intrinsicWidth, imageDr.intrinsicHeight)
        image.setImageDrawable(imageDr)
        requestLayout()
        invalidate()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Posting runs the animation after the current pass on the image's queue, not during
        // setSelected.
        image.post(AnimateDrawableRunnable(image, selected))
    }

    private class AnimateDrawableRunnable(val view: ImageView, val selected: Boolean) : Runnable {

        override fun run() {
            (view.drawable).animate(selected)
        }
    }
}
