/*
 * Maps numeric channel codes to channel classes and builds a channel from JSON with
 * ChannelDeserializer, registered for the whole NRChannel type hierarchy.
 */
package com.welrolix.nanoengine.model

import com.google.gson.GsonBuilder
import com.welrolix.nanoengine.model.deserializers.ChannelDeserializer

object Channels {

    const val None = 0
    const val Ticket = 1
    const val Chat = 3
    const val URL = 4
    const val PhoneNumber = 5

    /**
     * Codes other than 5 and 3, including Ticket and URL, fall back to the base NRChannel class.
     */
    fun getClassType(channelType: Int) : Class<out NRChannel> = when (channelType) {
        PhoneNumber -> PhoneChannel::class.java
        Chat -> ChatChannel::class.java
        else -> NRChannel::class.java
    }

    @JvmStatic
    fun deserialize(json: String): NRChannel =

            GsonBuilder().registerTypeHierarchyAdapter(NRChannel::class.java,
                    ChannelDeserializer()).create().fromJson(json, NRChannel::class.java)

    @Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.VALUE_PARAMETER)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ChannelType
}
