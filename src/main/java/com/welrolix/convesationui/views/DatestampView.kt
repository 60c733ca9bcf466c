/*
 * A text view for date stamps that also holds a StyleConfig, which this view itself never reads or
 * applies.
 */
package com.welrolix.convesationui.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.welrolix.nanoengine.model.configuration.StyleConfig

internal class DatestampView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    var styleConfig: StyleConfig? = null
}
