/*
 * Turns any configuration input that is not a json object into default settings. This includes a
 * missing value, a json null, an array or a plain value.
 */
package com.welrolix.nanoengine.model.deserializers

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.welrolix.nanoengine.model.configuration.ConversationSettings
import java.lang.reflect.Type

/**
 * Reads the configuration's conversation settings; a missing object gives the defaults.
 */
class ConversationSettingsDeserializer : JsonDeserializer<ConversationSettings> {
    /**
     * A plain Gson reads the object, so this deserializer is not invoked again; anything else
     * falls back to ConversationSettings().
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ConversationSettings =
        json?.takeIf { it.isJsonObject }?.let { Gson().fromJson(it, ConversationSettings::class.java) } ?: ConversationSettings()
}
