/*
 * Creates and styles the chat bar: a replaceable factory yields the view provider, configure is
 * applied to it, and the result is wrapped in a ChatbarComponent. The default styling set in init
 * gives the bar a background, padding, top gravity and elevation. It also configures the start and
 * end components separately.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.welrolix.convesationui.R
import com.welrolix.convesationui.views.ChatbarCmpAdapter
import com.welrolix.convesationui.views.ChatbarCmpConfig
import com.welrolix.convesationui.views.ChatbarComponent
import com.welrolix.convesationui.views.ChatbarComponent.ChatbarViewProvider
import com.welrolix.convesationui.views.ChatbarViewImp
import com.welrolix.sdkcore.utils.dpToPx

class ChatBarCmpUIProvider(context: Context) : UIProvider<ChatBarCmpUIProvider.ChatBarFactory, ChatbarCmpAdapter, Unit>() {

    init {

        baseConfig = { adapter ->

            adapter.apply {

                setBackground(ContextCompat.getDrawable(context, R.drawable.layout_elevated_background))

                // Each component gets its own config object: the agent component aligns to the
                // start with 10dp drawable padding, and the end component aligns to the end.
                ChatbarCmpConfig().run {
                    drawableConfig.compoundDrawablesPadding = 10.dpToPx()
                    setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
                    adapter.configAgentCmp(this)
                }

                ChatbarCmpConfig().run {
                    setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
                    adapter.configEndCmp(this)
                }

                userTranscriptImage = ContextCompat.getDrawable(context, R.drawable.email)

                setPadding(16, 9, 16, 14)

                gravity(Gravity.TOP)

                cmpElevation = 4.dpToPx().toFloat()

            }

        }

    }

    override var overrideFactory:ChatBarFactory = ChatBarFactory.Default()

    interface ChatBarFactory {
        // An implementation that overrides nothing still produces ChatbarViewImp, through Default.
        fun create(context: Context): ChatbarViewProvider {
            return Default().create(context)
        }

        class Default:ChatBarFactory{
            override fun create(context: Context): ChatbarViewProvider {
                return ChatbarViewImp(context)
            }
        }
    }

    /**
     * configure runs on whatever the factory returns, so views from a replaced factory get the
     * same step.
     */
    internal fun create(context: Context): ChatbarViewProvider {
        return overrideFactory.create(context).apply {
            configure(this)
        }
    }

    fun internal_getChatBarComponent(context: Context): ChatbarComponent {
        return ChatbarComponent(context, create(context))
    }

}
