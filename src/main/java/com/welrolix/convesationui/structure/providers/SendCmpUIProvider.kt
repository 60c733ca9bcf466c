/*
 * Builds the chat's send input control: the default factory picks SendView when voice support is
 * None or SpeechRecognition and ReadoutSendView for any other value, then pushes the provider's
 * uiConfig into the new control.
 */
package com.welrolix.convesationui.structure.providers

import android.content.Context
import com.welrolix.convesationui.views.ReadoutSendView
import com.welrolix.convesationui.views.SendView
import com.welrolix.nanoengine.model.configuration.VoiceSupport

class SendCmpUIProvider(context: Context):
    UIProvider<SendCmpUIProvider.SendCmpUIProviderFactory, Unit, Unit>() {

    var uiConfig: SendUIConfig = SendUIConfig(context)

    override var overrideFactory: SendCmpUIProviderFactory = object :
        SendCmpUIProviderFactory {
        override fun create(
            context: Context,
            voiceSupport: VoiceSupport
        ): InputControllersHandler {
            // uiConfig is read each time create runs, not when the factory object is built, so
            // assigning a new SendUIConfig before create takes effect on the next control.
            return super.create(context, voiceSupport).apply { this.setUIConfig(uiConfig) }
        }
    }

    interface SendCmpUIProviderFactory {
        fun create(context: Context, voiceSupport: VoiceSupport): InputControllersHandler {
            return when (voiceSupport) {
                VoiceSupport.None, VoiceSupport.SpeechRecognition -> SendView(context)
                else -> ReadoutSendView(context)
            }
        }
    }

}
