/*
 * A LinearLayout that takes the touch stream from its children once a gesture uses more than one
 * pointer. Single-finger touches still reach them.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InternalOptionsContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return ev?.let { ev.pointerCount > 1 } ?: false
    }
}
