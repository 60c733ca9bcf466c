/*
 * Builds the "agent is typing" indicator. The factory makes a TypingView, and create always runs
 * it through configure, so the base styling set in init comes first and any custom configure runs
 * after it.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.views.DrawableConfig
import com.welrolix.convesationui.views.TypingUIAdapter
import com.welrolix.convesationui.views.TypingView
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.sdkcore.utils.dpToPx

class TypingUIProvider(context: Context): UIProvider<TypingUIProvider.TypingFactory, TypingUIAdapter, TypingView>() {

    override var overrideFactory: TypingFactory = TypingFactory.Defaults()

    init {
        // Captures the context, so every adapter later gets the typing drawable, the agent_typing
        // text, size 12 grey-accent style and fixed margins, including a negative last margin of
        // -16.
        baseConfig = { adapter ->
            adapter.setDrawable(DrawableConfig(ContextCompat.getDrawable(context, R.drawable.typing_drawable)).apply {
                // The padding between the compound drawable and the text is 5 dp, converted to
                // pixels with dpToPx.
                compoundDrawablesPadding = 5.dpToPx()
            })
            adapter.setText(context.resources.getString(R.string.agent_typing))
            adapter.setTextStyle(
                StyleConfig(
                    size = 12,
                    color = ContextCompat.getColor(context, R.color.colorAccentGray)
                )
            )
            adapter.setMargin(18, 0, 0, -16)
            adapter
        }
    }

    /**
     * overrideFactory can be replaced to supply a different adapter, but the result still gets the
     * base styling through configure.
     */
    fun create(context: Context): TypingUIAdapter = configure(overrideFactory.create(context))

    interface TypingFactory {

        class Defaults: TypingFactory

        fun create(context: Context): TypingUIAdapter = TypingView(context)

    }
}
