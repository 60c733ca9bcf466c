/*
 * Base for a strip component whose adapter calls act on a single container view supplied by
 * subclasses. Padding and margins are given in dp and converted to pixels, events go to a stored
 * listener lambda, and pause and clear do nothing here.
 */
package com.welrolix.convesationui.views

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.welrolix.convesationui.structure.CmpEvent
import com.welrolix.sdkcore.utils.applyVisibility
import com.welrolix.sdkcore.utils.dpToPx

abstract class StripView<Container: ViewGroup, DATA> protected constructor(): PortableCmpAdapter<DATA> {


    /**
     * Must be assigned by the subclass before the view, padding, margin, gravity, background or
     * visibility calls, since they all read it.
     */
    protected open lateinit var stripContainer: Container

    companion object {
        const val TAG = "StripView"

        @Suppress("unused")
        private inline fun <reified Container : Any> instance(): Container {
            return Container::class.java.newInstance()
        }
    }

    /**
     * Held for subclasses to report events to; this class only stores it.
     */
    var eventListener: ((CmpEvent) -> Unit)? = null

    override fun setListener(listener: ((CmpEvent) -> Unit)?) {
        eventListener = listener
    }

    override fun enable(enable: Boolean) {
        stripContainer.applyVisibility(enable)
    }

    override fun pause() {}

    override fun clear() {}

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        stripContainer.setPadding(left.dpToPx(), top.dpToPx(), right.dpToPx(), bottom.dpToPx())
    }

    /**
     * Margins and gravity apply only when the container has FrameLayout params; any other kind of
     * params is left untouched.
     */
    override fun setMargin(left: Int, top: Int, right: Int, bottom: Int) {
        (stripContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
            rightMargin = right.dpToPx()
            bottomMargin = bottom.dpToPx()
            leftMargin = left.dpToPx()
            topMargin = top.dpToPx()
        }
    }

    override fun layoutGravity(gravity: Int) {
        (stripContainer.layoutParams as? FrameLayout.LayoutParams)?.apply {
            this.gravity = gravity
        }
    }

    override fun setBackground(background: Drawable?) {
        stripContainer.background = background
    }

    override val view: View
        get() = stripContainer
}
