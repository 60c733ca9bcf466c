/*
 * Sets the default look of the read-more control on incoming elements. There is no factory, so
 * only baseConfig can be changed. It uses 16-size dark sans-serif-light text aligned to the start,
 * fixed margins and the incoming background color, all resolved from the constructor's context.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.structure.elements.IncomingElementModel
import com.welrolix.convesationui.views.adapters.ReadmoreAdapter
import com.welrolix.nanoengine.model.configuration.StyleConfig

class ReadmoreUIProvider(context: Context): UIProvider<Unit, ReadmoreAdapter, IncomingElementModel?>(){

    override var overrideFactory: Unit = Unit

    init {
        baseConfig = {
            it.apply {
                setReadmoreStyle(StyleConfig(16, ContextCompat.getColor(context, R.color.colorTextDark), Typeface.create("sans-serif-light", Typeface.NORMAL)))
                alignReadmore(Gravity.START)
                // Raw values, not converted with dpToPx.
                setReadmoreMargin(10,6,0,12)
                setReadmoreBackground(ColorDrawable(ContextCompat.getColor(context, R.color.incoming_back)))
            }
        }
    }

}
