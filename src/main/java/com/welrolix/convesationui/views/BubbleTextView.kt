package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class BubbleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // toggles the enabled state to refresh the selectable text handling once attached
        isEnabled = false
        isEnabled = true
    }

    init {
        // Every bubble starts selectable. Callers can turn this off afterwards through
        // setTextIsSelectable.
        setTextIsSelectable(true)
    }
}
