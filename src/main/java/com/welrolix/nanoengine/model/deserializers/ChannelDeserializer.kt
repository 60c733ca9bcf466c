/*
 * Reads the json twice: first as the base class only to learn its channel type, then again as the
 * concrete class for that type.
 */
package com.welrolix.nanoengine.model.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.welrolix.nanoengine.model.Channels
import com.welrolix.nanoengine.model.NRChannel
import java.lang.reflect.Type

/**
 * Creates the [NRChannel] subclass that the json's "channel" id names (see [Channels.getClassType]).
 */
class ChannelDeserializer : JsonDeserializer<NRChannel> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): NRChannel {
        // A new Gson without registered adapters is used, so parsing the base class cannot call
        // this deserializer again.
        val channelType = Gson().fromJson(json, NRChannel::class.java).channelType
        return Gson().fromJson(json, Channels.getClassType(channelType))
    }
}
