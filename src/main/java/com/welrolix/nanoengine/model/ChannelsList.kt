/*
 * Base for responses carrying channels, read from the "rechanneling" JSON key through
 * ChannelListDeserializer.
 */
package com.welrolix.nanoengine.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.welrolix.nanoengine.model.deserializers.ChannelListDeserializer

open class ChannelsList {

    @SerializedName("rechanneling")
    @JsonAdapter(ChannelListDeserializer::class)
    var channels: List<NRChannel> = emptyList()
}
