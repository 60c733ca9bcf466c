package com.welrolix.nanoengine.model.deserializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.welrolix.nanoengine.model.NRChannel
import java.lang.reflect.Type

/**
 * A custom GSON deserializer for lists of [NRChannel] objects.
 * Creates an instance of the class by GSON json structure
 */
class ChannelListDeserializer : JsonDeserializer<List<NRChannel>> {

    /**
     * Checks the json structure and creates a list of [NRChannel] objects
     *
     * @return the created [NRChannel] list.
     * @property json the json structure
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?) =
            ChannelDeserializer().let { deserializer ->
                json?.asJsonArray?.let {

                    val channels = mutableListOf<NRChannel>()
                    // Each element goes straight to one ChannelDeserializer instance rather than
                    // through the context, so output order matches array order.
                    it.forEach {
                        channels.add(deserializer.deserialize(it, NRChannel::class.java, context))
                    }

                    // A null json gives an empty list. A non-array element makes asJsonArray
                    // throw.
                    channels.toList()
                } ?: mutableListOf()
            }
}
