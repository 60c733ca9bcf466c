/*
 * Extension helpers for Android views and drawables: starting or stopping drawable animations,
 * placing and tinting compound drawables on a TextView, and applying a StyleConfig with a fallback
 * style. The constraint constants choose left/right sides before API 17 and start/end sides after.
 * No helper keeps shared state.
 */
package com.welrolix.convesationui.structure

import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

import com.welrolix.convesationui.structure.elements.ChatElement
import com.welrolix.convesationui.structure.elements.ContentChatElement
import com.welrolix.convesationui.structure.elements.StorableChatElement
import com.welrolix.nanoengine.model.configuration.StyleConfig

/**
 * START and END exist only from API 17 (JELLY_BEAN_MR1), so older devices use the physical sides.
 */
val ConstraintEndCompat: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) ConstraintSet.RIGHT else ConstraintSet.END
val ConstraintStartCompat: Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) ConstraintSet.LEFT else ConstraintSet.START


/**
 * A StateListDrawable forwards to its current drawable. A null receiver or a drawable that is not
 * animated matches no branch and is left alone.
 */
fun Drawable?.animate(start:Boolean):Unit {
    when {
        this is StateListDrawable -> current?.animate(start)
        this is AnimationDrawable -> if (start) this.start() else this.stop()
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this is AnimatedVectorDrawable -> if (start) this.start() else this.stop()
        this is AnimatedVectorDrawableCompat -> if (start) this.start() else this.stop()
    }
}

/**
 * A null entry in bounds keeps that edge of the drawable, so bounds [0, 0, 24, null] on a drawable
 * at (0,0,0,0) gives (0,0,24,0). drawablePosition must be 0 to 3, in left, top, right, bottom
 * order, and the other three slots are cleared.
 */
fun TextView.placeDrawable(drawable: Drawable?, drawablePosition: Int, bounds:Array<Int?> = arrayOfNulls(4)) {
    drawable?.let {
        val (left, top, right, bottom) = bounds
        it.setBounds(left ?: drawable.bounds.left, top ?: drawable.bounds.top, right ?: drawable.bounds.right, bottom ?: drawable.bounds.bottom)
    }

    val drawables = arrayOfNulls<Drawable?>(4).apply {
        set(drawablePosition, drawable)
    }


    // setCompoundDrawables uses the bounds already set on each drawable, which is why they are set
    // above.
    setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3])
}

fun View.removeViewFromParent() {
    (this.parent as? ViewGroup)?.removeView(this)
}

/**
 * A color of -666 removes the filter instead of tinting, and an empty slot is skipped.
 */
fun TextView.setCompoundDrawableColor(compoundLocation: Int, color: Int) {
        compoundDrawables[compoundLocation]?.let { drawable ->
           when (color) {
               -666 -> drawable.clearColorFilter()
               else -> drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
           }
        }
}


/**
 * Each property uses styleConfig first and defaultStyle second. A size of -1, a color of -666, or
 * null in both leaves the current value. For example, a null size with a default of 14 gives 14sp.
 */
fun TextView.setStyleConfig(styleConfig: StyleConfig, defaultStyle: StyleConfig = StyleConfig.empty()) {

    (styleConfig.size ?: defaultStyle.size)?.toInt()?.let { size ->
        if (size != -1)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
    }

    (styleConfig.color ?: defaultStyle.color)?.toInt()?.let { color ->
        if (color != -666)
            setTextColor(color)
    }

    (styleConfig.font ?: defaultStyle.font)?.let {
        typeface = it
    }
}


/**
 * An element that is already a ChatElement is returned as is; any other element is wrapped in a
 * ContentChatElement.
 */
internal fun StorableChatElement.toChatElement(): ChatElement {
    return this as? ChatElement ?: ContentChatElement(this)
}
