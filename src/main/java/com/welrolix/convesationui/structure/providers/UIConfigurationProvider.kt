package com.welrolix.convesationui.structure.providers

import android.content.Context
import com.welrolix.convesationui.structure.FriendlyDatestampFormatFactory
import com.welrolix.convesationui.structure.components.TTSConfig
import com.welrolix.nanoengine.model.configuration.ConfigurationProvider
import com.welrolix.nanoengine.model.configuration.DatestampFormatFactory
import com.welrolix.nanoengine.model.configuration.FeedbackConfigurationProvider
import com.welrolix.nanoengine.model.configuration.SimpleDatestampFormatFactory
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle

interface UIConfigurationProvider : ConfigurationProvider,
    FeedbackConfigurationProvider,
    ChatConfiguration {
    /**
     * No default value, so every implementer must supply the threshold.
     */
    val readmoreThreshold: Int

    /** How answers are read out (text to speech). */
    override val ttsConfig: TTSConfig

    override fun isEnabled(name: String, default: Boolean): Boolean{
        return super.isEnabled(name, default)
    }

    /**
     * Both style defaults are empty configs; implementers override to style text and timestamps.
     */
    fun textStyle(): StyleConfig = StyleConfig.empty()

    fun timeStampStyle(): TimestampStyle = TimestampStyle.empty()

    /**
     * provide FormatFactory for the Chat module. This will be used to convert timestamp presentation to required format
     * if Context passed to this method in not null, [FriendlyDatestampFormatFactory] become the default implementation,
     * otherwise [SimpleDatestampFormatFactory] is used.
     * See [FriendlyDatestampFormatFactory]
     */
    fun datestampFormatFactory(context: Context? = null): DatestampFormatFactory =
        context?.let { FriendlyDatestampFormatFactory(it) } ?: SimpleDatestampFormatFactory()
}
