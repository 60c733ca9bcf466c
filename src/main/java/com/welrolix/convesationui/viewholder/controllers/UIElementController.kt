/*
 * Defines the controller contract that chat element views read their timestamp style, text style,
 * feedback settings, date formatting, element UI provider and string lookups from. Every property
 * here except elementUIProvider has a default getter, and feature settings come from
 * UiConfigurations.FeaturesDefaults. Empty is a ready-made implementation that builds its provider
 * from a Context and passes values and ids through unchanged.
 */
package com.welrolix.convesationui.viewholder.controllers

import android.content.Context
import com.welrolix.convesationui.structure.CustomStringProvider
import com.welrolix.convesationui.structure.UiConfigurations
import com.welrolix.convesationui.structure.providers.ChatElementsUIProvider
import com.welrolix.nanoengine.FeedbackConfiguration
import com.welrolix.nanoengine.model.configuration.DatestampFormatFactory
import com.welrolix.nanoengine.model.configuration.SimpleDatestampFormatFactory
import com.welrolix.nanoengine.model.configuration.StyleConfig
import com.welrolix.nanoengine.model.configuration.TimestampStyle
import com.welrolix.nanoengine.model.configuration.ReadmoreThresholdRange
import com.welrolix.sdkcore.utils.Event2
import com.welrolix.sdkcore.utils.EventListener

interface UIElementController : EventListener, CustomStringProvider {

    val timestampStyle: TimestampStyle
        get() = TimestampStyle.empty()

    val textStyleConfig: StyleConfig
        get() = StyleConfig.empty()

    /**
     * The default getter builds a new FeedbackConfiguration on every read, so changes made to one
     * returned instance are not seen by later reads.
     */
    val feedbackConfiguration: FeedbackConfiguration
        get() = FeedbackConfiguration()

    val datestampFormatFactory: DatestampFormatFactory
        get() = SimpleDatestampFormatFactory()

    val elementUIProvider: ChatElementsUIProvider

    /**
     * Uses the "ReadmoreThreshold" feature default when one is set, else the lower bound of
     * ReadmoreThresholdRange.
     */
    fun getReadmoreThreshold(sourceLength: Int): Int {
        return UiConfigurations.FeaturesDefaults.run {
            // The as Int? cast turns a missing default into null, which falls through to the
            // elvis; a stored value of another type throws ClassCastException instead.
            getDefault("ReadmoreThreshold") as Int?
        } ?: ReadmoreThresholdRange.first
    }

    fun isEnabled(feature: String, defaultValue: Boolean): Boolean {
        return UiConfigurations.FeaturesDefaults.isEnabled(feature)
    }

    override fun handleEvent(name: String, event: Event2) {
        super.handleEvent(name, event)
    }

    open class Empty(context: Context): UIElementController {
        override val elementUIProvider: ChatElementsUIProvider

        init {
            // elementUIProvider is a val bound once here, so each Empty keeps a single
            // ChatElementsUIProvider for its lifetime.
            this.elementUIProvider = ChatElementsUIProvider(context)
        }

        override fun handleEvent(name: String, event: Event2) {
            super.handleEvent(name, event)
        }

        override fun provide(value: Any?): Any? = value

        /**
         * Returns the id itself as the string, with no lookup and no formatting by formatArgs.
         */
        override fun provide(id: String, vararg formatArgs: String): String = id
    }
}
